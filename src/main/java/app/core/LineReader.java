/*
 * Reads lines from a file stream through an 8192-byte buffer, splitting on '\n' and dropping a
 * '\r' just before it. A line that sits wholly in the buffer is decoded in place. A line that
 * crosses the buffer end is gathered in a growing byte stream over several refills. Reads and
 * close both lock on the stream, and after close every readLine throws.
 */
package app.core;

import java.nio.charset.StandardCharsets;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
   public final FileInputStream stream;
   public final Charset charset;
   public byte[] buffer;
   public int pos;
   public int end;

   /**
    * Only US-ASCII is accepted, and a null charset
    * throws NullPointerException.
    */
   public LineReader(FileInputStream stream, Charset charset) {
      if (charset == null) {
          throw null;
      } else if (!charset.equals(StandardCharsets.US_ASCII)) {
          throw new IllegalArgumentException("Unsupported encoding");
      } else {
         this.stream = stream;
         this.charset = charset;
         this.buffer = new byte[8192];
      }
   }

   public String readLine() throws IOException {
      synchronized(this.stream) {
         if (this.buffer == null) {
             throw new IOException("LineReader is closed");
         }

         // pos >= end means every buffered byte has been used, so the buffer is refilled from
         // index 0.
         if (this.pos >= this.end) {
            int read = this.stream.read(this.buffer, 0, this.buffer.length);
            // Reaching end of file before any byte of a new line throws EOFException instead of
            // returning null.
            if (read == -1) {
               throw new EOFException();
            }

            this.pos = 0;
            this.end = read;
         }

         for(int i = this.pos; i != this.end; ++i) {
            if (this.buffer[i] == 10) {
               int start = this.pos;
               int lineEnd;
               // drop a trailing '\r' before the '\n'
               if (i != start && this.buffer[i - 1] == 13) {
                  lineEnd = i - 1;
               } else {
                  lineEnd = i;
               }

               String line = new String(this.buffer, start, lineEnd - start, this.charset.name());
               // The next call starts just after the '\n'; for example, a buffer holding
               // "ab\r\ncd\n" returns "ab" and then "cd".
               this.pos = i + 1;
               return line;
            }
         }

         // The line continues past the buffered data; collect it across refills
         ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
            @Override
            public String toString() {
               int length = this.count;
               if (length > 0 && this.buf[length - 1] == 13) {
                   length--;
               }

               try {
                  return new String(this.buf, 0, length, LineReader.this.charset.name());
               } catch (UnsupportedEncodingException e) {
                  throw new AssertionError(e);
               }
            }
         };

         while(true) {
            out.write(this.buffer, this.pos, this.end - this.pos);
            // end is set to -1 before the read so that, if the read throws, the next call sees pos
            // >= end and refills instead of reading old bytes again.
            this.end = -1;
            int read = this.stream.read(this.buffer, 0, this.buffer.length);
            if (read == -1) {
               // The bytes of a last line with no terminating '\n' are discarded when the file
               // ends.
               throw new EOFException();
            }

            this.pos = 0;
            this.end = read;
            int i = 0;

            while(true) {
               if (i != this.end) {
                  if (this.buffer[i] != 10) {
                     ++i;
                     continue;
                  }

                  if (i != this.pos) {
                     out.write(this.buffer, this.pos, i - this.pos);
                  }

                  this.pos = i + 1;
                  // A '\r' before the '\n' is removed by the overridden toString, even when it
                  // ended the previous chunk.
                  return out.toString();
               }

               break;
            }
         }
      }
   }

   @Override
   public void close() throws IOException {
      synchronized(this.stream) {
         if (this.buffer != null) {
            this.buffer = null;
            this.stream.close();
         }

      }
   }
}
