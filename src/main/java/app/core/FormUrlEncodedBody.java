/*
 * HTTP request body for form data. It keeps two lists of names and values and writes them as
 * given, with no encoding applied here. Writes go either to the sink's buffer or to a throwaway
 * buffer used only to measure length. Because contentLength and writeTo share one writer, the
 * measured size always matches what is sent.
 */
package app.core;

import java.io.IOException;
import android.util.Patterns;
import java.util.ArrayList;
import java.util.List;

public final class FormUrlEncodedBody extends HttpRequestBody {
   public static final HttpMediaType CONTENT_TYPE = HttpMediaType.parse("application/x-www-form-urlencoded");
   public final List<String> encodedNames;
   public final List<String> encodedValues;

   public FormUrlEncodedBody(ArrayList names, ArrayList values) {
      // Names and values are paired by index; the values list must be at least as long as the
      // names list or get(i) throws.
      this.encodedNames = Patterns.immutableCopy(names);
      this.encodedValues = Patterns.immutableCopy(values);
   }

   // Writes the pairs as name=value joined by '&'; when counting, writes into a scratch buffer and returns its size.
   public final long writeOrCountBytes(ByteSink sink, boolean countBytes) {
      okio.a buffer;
      if (countBytes) {
         buffer = new okio.a();
      } else {
         buffer = sink.buffer2();
      }

      List<String> names = this.encodedNames;
      int size = names.size();

      for(int i = 0; i < size; ++i) {
         // The separator goes before every pair but the first, so n pairs give n-1 separators and
         // none at the end; an empty list writes nothing.
         if (i > 0) {
            buffer.U(38);
         }

         String name = names.get(i);
         buffer.c0(0, name.length(), name);
         buffer.U(61);
         String value = this.encodedValues.get(i);
         buffer.c0(0, value.length(), value);
      }

      if (countBytes) {
         long byteCount = buffer.e;
         buffer.a();
         return byteCount;
      } else {
         // The return value means something only when counting; real writes return 0.
         return 0L;
      }
   }

   @Override
   public final long contentLength() {
      // Measuring writes the whole body once into scratch memory, so each call costs as much as a
      // real write; the null sink is never touched when counting.
      return this.writeOrCountBytes((ByteSink)null, true);
   }

   @Override
   public final HttpMediaType contentType() {
      return CONTENT_TYPE;
   }

   @Override
   public final void writeTo(ByteSink sink) throws IOException {
      this.writeOrCountBytes(sink, false);
   }

   public static final class Builder {
      public final ArrayList names = new ArrayList<>();
      public final ArrayList values = new ArrayList<>();
   }
}
