/*
 * Callback that a data fetcher invokes with the outcome of one load request. Both paths first
 * check that engine.i is this very request object, and otherwise they drop the result. A failure
 * goes to engine.e.c. Data goes one of two ways: if the disk cache strategy accepts its source, it
 * is stored in engine.h before engine.e.r() runs; otherwise it is passed straight to engine.e.a.
 */
package app.core;

public final class EngineJobCallback implements DataFetcher.DataCallback<Object> {
    public final com.bumptech.glide.load.engine.i engine;
    public final ModelLoader.LoadData request;

    public EngineJobCallback(com.bumptech.glide.load.engine.i engine, ModelLoader.LoadData request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // This is an identity comparison, so a different LoadData instance, even an equal one, or
        // a null engine.i makes the callback return with no effect.
        boolean equals = engine.i != null && engine.i == request;
        if (!equals) {
            return;
        }

        engine.e.c(engine.m, e, request.c, request.c.getDataSource());
    }

    @Override
    public final void onDataReady(Object data) {

        boolean equals = engine.i != null && engine.i == request;
        if (!equals) {
            return;
        }

        DiskCacheStrategy2 strategy = engine.d.p;
        boolean canReuse;
        // Null data never takes the reuse path, whatever the strategy answers.
        if (data != null && strategy.c(request.c.getDataSource())) {
            canReuse = true;
        } else {
            canReuse = false;
        }


        if (canReuse) {
            engine.h = data;
            engine.e.r();
        } else {
            engine.e.a(request.a, data, request.c,
                    request.c.getDataSource(), engine.m);
        }
    }
}
