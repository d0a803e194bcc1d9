/*
 * Generic callback that receives a result wrapper and the producer context it came from.
 */
package app.core;

public interface ResponseCallback<TRes> {
    void onResponse(ResultCallback12<TRes> result, ProducerContext2 ctx);
}
