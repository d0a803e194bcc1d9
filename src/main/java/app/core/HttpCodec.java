/*
 * Declares the steps for sending an HttpRequest and reading its HttpResponse over a Connection:
 * request headers and body, flushing and finishing, response headers, content length and body, and
 * cancel.
 */
package app.core;

import java.io.IOException;

public interface HttpCodec {
  Sink createRequestBody(HttpRequest request, long contentLength) throws IOException;

  void writeRequestHeaders(HttpRequest request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(HttpResponse response) throws IOException;

  ByteSource openResponseBody(HttpResponse response) throws IOException;

  void cancel();

  Connection getConnection();
}
