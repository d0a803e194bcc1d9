/*
 * Model loader for GifFrameBuffer whose fetcher hands back the model object itself. build ignores
 * the width and height arguments and only wraps the object, and the fetcher's id is the buffer's
 * id as a string.
 */
package app.core;

import com.bumptech.glide.Priority;

public final class ImageModelFactory2 implements ModelLoader2<GifFrameBuffer, GifFrameBuffer> {

    @Override
    public final DataFetcher2 build(int i, int i2, Object obj) {
        // The cast throws ClassCastException when obj is not a GifFrameBuffer.
        GifFrameBuffer gifFrameBuffer = (GifFrameBuffer) obj;
        return new ModelFetcher(gifFrameBuffer);
    }

    public static final class ModelFetcher implements DataFetcher2<GifFrameBuffer> {
        public final GifFrameBuffer model;

        public ModelFetcher(GifFrameBuffer model) {
            this.model = model;
        }

        @Override
        public String getId() {
            return String.valueOf(model.id);
        }

        @Override
        public Object loadData(Priority priority) {
            return model;
        }

        /**
         * There is nothing to release or cancel, because loadData only returns the model it
         * already holds.
         */
        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }
    }

}
