/*
 * Interceptor that opens the connection for a call and passes the request on with a new Exchange.
 * Under the connection pool lock it checks that the transmitter is neither released nor still
 * holding an open exchange. It then finds a connection using the chain's timeouts and the client's
 * retry flag, and builds a codec for it. Finally it records the exchange on the transmitter before
 * proceeding down the chain.
 */
package app.core;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements Interceptor {
    @Override
    public final HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest httpRequest = chain.request;
        Transmitter transmitter = chain.transmitter;
        // This flag is passed to the finder, marking requests other than GET.
        boolean notGetRequest = !httpRequest.method.equals("GET");
        synchronized (transmitter.connectionPool) {
            if (transmitter.noNewExchanges) {
                throw new IllegalStateException("released");
            }
            if (transmitter.exchange != null) {
                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
            }
        }
        ExchangeFinder exchangeFinder = transmitter.exchangeFinder;
        HttpClient httpClient = transmitter.client;
        exchangeFinder.getClass();
        int connectTimeout = chain.connectTimeout;
        int readTimeout = chain.readTimeout;
        int writeTimeout = chain.writeTimeout;
        httpClient.getClass();
        boolean retryOnConnectionFailure = httpClient.retryOnConnectionFailure;
        HttpCodec newCodec;
        try {
            newCodec = exchangeFinder.find(connectTimeout, retryOnConnectionFailure, notGetRequest, readTimeout, writeTimeout).newCodec(httpClient, chain);
        } catch (RouteException e) {
            // Either failure marks the finder as having a route failure before the error leaves. A
            // plain IOException is wrapped in RouteException, so callers see one exception type.
            synchronized (exchangeFinder.stateLock) {
                exchangeFinder.hasRouteFailure = true;
            }
            throw e;
        } catch (IOException e) {
            synchronized (exchangeFinder.stateLock) {
                exchangeFinder.hasRouteFailure = true;
            }
            throw new RouteException(e);
        }
        Exchange exchange = new Exchange(transmitter, transmitter.call, transmitter.eventListener, transmitter.exchangeFinder, newCodec);
        // Both done flags are reset so the new exchange starts with its request and response open.
        synchronized (transmitter.connectionPool) {
            transmitter.exchange = exchange;
            transmitter.exchangeRequestDone = false;
            transmitter.exchangeResponseDone = false;
        }
        return chain.proceed(httpRequest, transmitter, exchange);
    }
}
