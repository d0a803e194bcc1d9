/*
 * Converts java.sql.Time values to and from JSON strings in the 12-hour pattern hh:mm:ss a; in an
 * English locale, 14:05:09 is written as 02:05:09 PM and read back the same way. FACTORY hands out
 * a new adapter only for the Time type and returns null for every other type.
 */
package app.core;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends JsonTypeAdapter {
   public static final JsonTypeAdapterFactory FACTORY = new JsonTypeAdapterFactory() {
      @Override
      public final <T> JsonTypeAdapter<T> create(JsonMapper gson, TypeDescriptor<T> type) {
         Class rawType = type.getRawType();
         if (rawType != Time.class) {
            return null;
         } else {
            return (JsonTypeAdapter<T>)new SqlTimeAdapter();
         }
      }
   };
   public final SimpleDateFormat format;

   public SqlTimeAdapter() {
      this.format = new SimpleDateFormat("hh:mm:ss a");
   }

   @Override
   public final Object read(JsonInput in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         String nextString = in.nextString();
         try {
            // SimpleDateFormat is not thread-safe, so both parsing and formatting lock on the
            // adapter.
            synchronized(this) {
               Date date = this.format.parse(nextString);
               return new Time(date.getTime());
            }
         } catch (ParseException e) {
            // A string that does not match the pattern is reported as a JsonSyntaxException
            // carrying the reader's path, with the ParseException kept as the cause.
            throw new JsonSyntaxException(Helpers.buildString("Failed parsing '", nextString, "' as SQL Time; at path ").append(in.getPath()).toString(), e);
         }
      }
   }

   @Override
   public final void write(JsonOutput out, Object value) throws IOException {
      Time sqlTime = (Time) value;
      if (sqlTime == null) {
         out.nullValue();
      } else {
         String formatted;
         synchronized(this) {
            formatted = this.format.format(sqlTime);
         }
         out.value(formatted);
      }
   }
}
