/*
 * Pass-through loader for Glide-style loading: the model object itself is returned as the loaded
 * data, with no fetch or decode step. The factory always hands out the one shared loader, whose
 * buildLoadData pairs a key made from the model with a fetcher holding that model.
 */
package app.core;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.DataSource;

public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Override
    public final boolean handles(Model model) {
        return true;
    }

    @Override
    public final ModelLoader.LoadData<Model> buildLoadData(Model model, int i, int i2, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new IdentityDataFetcher(model));
    }

    public static final class IdentityModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final IdentityModelLoaderFactory<?> INSTANCE = new IdentityModelLoaderFactory<>();

        @Override
        public final ModelLoader<Model, Model> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // The shared instance is cast to the caller's type parameter; this works because the
            // loader keeps no per-type state.
            return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
        }

        @Override
        public final void teardown() {
            // The factory holds nothing to release.
        }
    }

    public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public final Class<Model> getDataClass() {
            // The data class comes from the model's runtime class, so the model must be non-null.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        public final void cleanup() {}

        @Override
        public final void cancel() {}

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Model> dataCallback) {
            // Delivers the model at once on the calling thread, which is why cancel and cleanup
            // have nothing to undo.
            dataCallback.onDataReady(this.model);
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
