/*
 * Decoder that accepts any source and returns the next frame of an AnimatedFrameSource, wrapped
 * with the bitmap pool in a BitmapResource.
 */
package app.core;

import java.io.IOException;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class GifFrameResourceDecoder implements ResourceDecoder {

	public final BitmapPool4 bitmapPool;

	public GifFrameResourceDecoder(BitmapPool4 bitmapPool) {
		this.bitmapPool = bitmapPool;
	}

	@Override
	public final boolean handles(Object source, LoadOptions options) throws IOException {
		// Every source is accepted, so decode casts whatever it gets; anything other than an
		// AnimatedFrameSource throws ClassCastException there.
		return true;
	}

	@Override
	public final Resource decode(Object source, int width, int height, LoadOptions options) throws IOException {
		return BitmapResource.obtain(((AnimatedFrameSource) source).getNextFrame(), bitmapPool);
	}

}
