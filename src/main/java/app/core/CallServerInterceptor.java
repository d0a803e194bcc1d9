/*
 * Performs the network exchange for one request at the end of an interceptor chain. It writes the
 * request headers, sends the request body unless a response arrives first, then reads the response
 * headers and attaches a streaming body. All I/O goes through the HttpCodec held by the chain's
 * Exchange. Write, finish, open and body-setup failures are passed to exchange.trackFailure before
 * being rethrown. Reuse of the connection is restricted through noNewExchanges when a body is
 * skipped on a connection without http2Connection, or when either side sends Connection: close.
 */
package app.core;

import java.io.IOException;
import okio.BufferedSink;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import java.net.ProtocolException;

/**
 * This is the last interceptor in the chain. It makes a network call to the server.
 */
public final class CallServerInterceptor implements Interceptor {

    @Override
    public final HttpResponse intercept(RealInterceptorChain realChain) throws IOException {
        // The chain must carry an exchange, because the codec and transmitter come from it, so a
        // missing one fails at once with IllegalStateException.
        Exchange exchange = realChain.exchange;
        if (exchange == null) {
            throw new IllegalStateException();
        }
        HttpRequest request = realChain.request;
        // Taken before any bytes are written, so sentRequestAtMillis covers the whole write and
        // the wait for headers.
        long sentRequestMillis = System.currentTimeMillis();

        Transmitter transmitter = exchange.transmitter;
        HttpCodec codec = exchange.codec;

        try {
            codec.writeRequestHeaders(request);
        } catch (IOException e) {
            exchange.trackFailure(e);
            throw e;
        }

        HttpResponse.Builder responseBuilder = null;
        String method = request.method;
        RequestBody requestBody = request.body;

        // A body is sent only when the method permits one and a body object exists; in every other
        // case the request side is reported done at once.
        if (CollectionUtils2.permitsRequestBody(method) && requestBody != null) {
            // With Expect: 100-continue the headers are flushed alone and response headers are
            // read before any body bytes; a non-null builder from readResponseHeaders(true) means
            // the body is never written.
            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                try {
                    codec.finishRequest();
                } catch (IOException e) {
                    exchange.trackFailure(e);
                    throw e;
                }
                responseBuilder = exchange.readResponseHeaders(true);
            }
            if (responseBuilder == null) {
                // Duplex bodies flush the headers first and their sink is not closed here;
                // exchange.duplex records which path was taken.
                if (requestBody.isDuplex()) {
                    try {
                        codec.finishRequest();
                    } catch (IOException ioe) {
                        exchange.trackFailure(ioe);
                        throw ioe;
                    }
                    exchange.duplex = true;
                    long contentLength = requestBody.contentLength();
                    Sink sob = codec.createRequestBody(request, contentLength);
                    Exchange.RequestBodySink rs = exchange.new RequestBodySink(sob, contentLength);

                    BufferedSink bfSink = new BufferedSink(rs);
                    requestBody.writeTo(bfSink);

                } else {
                    exchange.duplex = false;
                    long contentLength = requestBody.contentLength();
                    Sink sr = codec.createRequestBody(request, contentLength);
                    Exchange.RequestBodySink rs = exchange.new RequestBodySink(sr, contentLength);

                    BufferedSink bfSink = new BufferedSink(rs);
                    requestBody.writeTo(bfSink);

                    // Non-duplex bodies are closed right after writing, before codec.open and the
                    // response read below.
                    bfSink.close();
                }
            } else {
                // When an early response skipped the body, the request side is still reported
                // done, and a connection without http2Connection is kept from new exchanges.
                transmitter.exchangeMessageDone(exchange, true, false, null);
                if (codec.getConnection().http2Connection == null) {
                    codec.getConnection().noNewExchanges();
                }
            }
        } else {
            transmitter.exchangeMessageDone(exchange, true, false, null);
        }

        // codec.open runs only after a non-duplex body has been fully written and closed, or when
        // there was no body; a duplex body is still open at this point, so it is skipped.
        if (requestBody == null || !requestBody.isDuplex()) {
            try {
                codec.open();
            } catch (IOException e) {
                exchange.trackFailure(e);
                throw e;
            }
        }

        HttpResponse networkResponse = null;

        // Headers may already be in hand from the 100-continue path; otherwise this is the first
        // read.
        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false);
        }

        responseBuilder.request = request;
        responseBuilder.handshake = codec.getConnection().handshake;
        responseBuilder.sentRequestAtMillis = sentRequestMillis;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

        HttpResponse response = responseBuilder.build();
        networkResponse = response;

        int code = networkResponse.code;

        // A 100 Continue is followed by the actual response; read it again.
        if (code == 100) {
            // Only one extra read is done, so a second 100 would be returned as is. The builder is
            // stamped again so that receivedResponseAtMillis belongs to the final response.
            responseBuilder = exchange.readResponseHeaders(false);

            responseBuilder.request = request;
            responseBuilder.handshake = codec.getConnection().handshake;
            responseBuilder.sentRequestAtMillis = sentRequestMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

            response = responseBuilder.build();
            networkResponse = response;
            code = networkResponse.code;
        }

        // The final response is rebuilt with a body that streams from the codec through an
        // Exchange.ResponseBodySource, which is given the reported content length.
        responseBuilder = networkResponse.newBuilder();

        try {
            String cType = networkResponse.header("Content-Type");
            long cLength = codec.reportedContentLength(networkResponse);
            ByteSource rsRes = codec.openResponseBody(networkResponse);
            Exchange.ResponseBodySource rs = exchange.new ResponseBodySource(rsRes, cLength);
            BufferedSource bufferedSource = new BufferedSource(rs);
            StreamRequestBody streamRequestBody = new StreamRequestBody(cType, cLength, bufferedSource);

            responseBuilder.body = streamRequestBody;
            networkResponse = responseBuilder.build();

        } catch (IOException e) {
            exchange.trackFailure(e);
            throw e;
        }

        ResponseBody responseBody = networkResponse.body;

        // Connection: close on either the request or the response stops the connection from taking
        // new exchanges.
        if ("close".equalsIgnoreCase(networkResponse.request.headers.get("Connection"))
                || "close".equalsIgnoreCase(networkResponse.header("Connection"))) {
            codec.getConnection().noNewExchanges();
        }

        // 204 and 205 must not report a body; a length of 0 or below, such as an unknown -1,
        // passes. Example: a 204 reporting 12 bytes throws "HTTP 204 had non-zero Content-Length:
        // 12".
        if ((code == 204 || code == 205) && responseBody.contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + responseBody.contentLength());
        }

        return networkResponse;
    }
}
