/*
 * Decoder that accepts any source and returns the next frame of an AnimatedFrameSource, wrapped
 * with the bitmap pool in a BitmapResource.
 */
package app.core;

import java.io.IOException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class GifFrameResourceDecoder implements ResourceDecoder {

	public final BitmapPool bitmapPool;

	public GifFrameResourceDecoder(BitmapPool bitmapPool) {
		this.bitmapPool = bitmapPool;
	}

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
		// Every source is accepted, so decode casts whatever it gets; anything other than an
		// AnimatedFrameSource throws ClassCastException there.
		return true;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options) throws IOException {
		return BitmapResource.wrap(((AnimatedFrameSource) source).getNextFrame(), bitmapPool);
	}

}
