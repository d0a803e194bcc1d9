/*
 * Combines a fixed model loader and transcoder with a ResourceSource that supplies the other
 * parts. f and b return the constructor's values unchanged. a, c, d and e call the matching create
 * method on dataLoadProvider on every request, so nothing from the source is kept here.
 */
package app.core;

import java.io.File;

import app.core.e34;
import app.core.x11;
import app.core.yg2;

/**
 * Load provider with a fixed model loader and transcoder; the remaining parts come from the
 * wrapped source.
 */
public final class DataLoadPath<A, T, Z, R> implements yg2<A, T, Z, R> {
    public final ModelLoader2<A, T> modelLoader;
    public final e34<Z, R> transcoder;
    public final ResourceSource<T, Z> dataLoadProvider;

    /**
     * All three values are stored as given, and no argument is checked for null.
     */
    public DataLoadPath(ModelLoader2<A, T> modelLoader, e34<Z, R> transcoder,
                        ResourceSource<T, Z> dataLoadProvider) {
        this.modelLoader = modelLoader;
        this.transcoder = transcoder;
        this.dataLoadProvider = dataLoadProvider;
    }

    @Override
    public final x11<T> a() {
        return dataLoadProvider.createDataSource();
    }

    @Override
    public final e34<Z, R> b() {
        return transcoder;
    }

    @Override
    public final ResourceEncoder2<Z> c() {
        return dataLoadProvider.createEncoder();
    }

    @Override
    public final ResourceDecoder2<T, Z> d() {
        return dataLoadProvider.createLoader();
    }

    @Override
    public final ResourceDecoder2<File, Z> e() {
        // Decodes to the same type Z as d, but reads from a File instead of T.
        return dataLoadProvider.createFileLoader();
    }

    @Override
    public final ModelLoader2<A, T> f() {
        return modelLoader;
    }
}
