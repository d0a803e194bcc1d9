/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served), under the
 * name the app's copy has: turns the SDK's message objects into the bytes carried in a
 * notification's payload and back. The stand-ins' objects are plain field holders, so the bytes
 * are their JSON form; deserialize fills the given object's public fields from such bytes.
 */
package app.core;

import com.alibaba.fastjson.JSON;

import org.apache.thrift.TException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ThriftCodec {
    private ThriftCodec() {
    }

    public static byte[] serialize(Object message) {
        return message == null ? null : JSON.toJSONBytes(message);
    }

    public static void deserialize(Object target, byte[] data) throws TException {
        if (target == null || data == null) {
            throw new TException("nothing to decode");
        }
        Object decoded;
        try {
            decoded = JSON.parseObject(data, target.getClass());
        } catch (RuntimeException e) {
            throw new TException(e);
        }
        if (decoded == null) {
            throw new TException("empty payload");
        }
        for (Field field : target.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            try {
                field.set(target, field.get(decoded));
            } catch (IllegalAccessException e) {
                throw new TException(e);
            }
        }
    }
}
