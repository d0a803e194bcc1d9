/*
 * Narrows BaseRequestBuilder so its last two type parameters are the same ResourceType; every
 * constructor argument is passed straight to the parent.
 */
package app.core;

import android.content.Context;

public final class TypedRequestBuilder<ModelType, DataType, ResourceType> extends BaseRequestBuilder<ModelType, DataType, ResourceType, ResourceType> {
    public TypedRequestBuilder(Context context, Class cls, LoadProvider loadProvider, Class cls2, LoaderRegistry loaderRegistry, LoggerRegistry loggerRegistry, ResultListener8 resultListener8) {
        super(context, cls, loadProvider, cls2, loaderRegistry, loggerRegistry, resultListener8);
    }
}
