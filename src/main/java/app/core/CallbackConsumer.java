/*
 * Hands each value of a stream to a Retrofit callback as a successful response, so code written
 * for Call.enqueue can take the result of an Observable request.
 */
package app.core;

import io.reactivex.functions.Consumer;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackConsumer<T> implements Consumer<T> {
    private final Callback<T> callback;

    public CallbackConsumer(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(T value) {
        if (callback != null) {
            callback.onResponse(null, Response.success(value));
        }
    }
}
