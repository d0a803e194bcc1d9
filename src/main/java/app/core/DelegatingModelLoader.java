/*
 * Wraps another yg2 and forwards every getter to it. The exceptions are a(), which returns
 * fetcherOverride, and d(), which returns decoderOverride, whenever those fields are non-null.
 */
package app.core;

import java.io.File;

public final class DelegatingModelLoader<A, T, Z, R> implements yg2<A, T, Z, R>, Cloneable {
    public final yg2<A, T, Z, R> delegate;
    /**
     * Both override fields are public and mutable, so they can be set after construction without
     * changing the delegate.
     */
    public DatabaseHolder decoderOverride;
    public CodecUtils fetcherOverride;

    public DelegatingModelLoader(yg2<A, T, Z, R> loadProvider) {
        this.delegate = loadProvider;
    }

    @Override
    public final x11<T> a() {
        CodecUtils codecUtils = this.fetcherOverride;
        return codecUtils != null ? codecUtils : this.delegate.a();
    }

    @Override
    public final e34<Z, R> b() {
        return this.delegate.b();
    }

    @Override
    public final s24<Z> c() {
        return this.delegate.c();
    }

    @Override
    public final o24<T, Z> d() {
        DatabaseHolder databaseHolder = this.decoderOverride;
        return databaseHolder != null ? databaseHolder : this.delegate.d();
    }

    @Override
    public final o24<File, Z> e() {
        return this.delegate.e();
    }

    @Override
    public final ku2<A, T> f() {
        return this.delegate.f();
    }

    @Override
    public final DelegatingModelLoader<A, T, Z, R> clone() {
        try {
            // Object.clone makes a shallow copy: the clone shares the delegate and starts with the
            // same override references, which can then be replaced on the copy alone.
            return (DelegatingModelLoader) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
