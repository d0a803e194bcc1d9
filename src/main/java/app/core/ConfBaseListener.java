/*
 * Captures a generic type for JSON reading: an anonymous subclass such as
 * new ConfBaseListener<List<RoomInfoBean>>() {} gives that full type through getType(). It is
 * Gson's TypeToken under the name the callers use.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

public class ConfBaseListener<T> extends TypeToken<T> {
    protected ConfBaseListener() {
        super();
    }
}
