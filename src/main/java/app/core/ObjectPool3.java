/*
 * BaseMessage subclass; DEFAULT is one shared instance built with the argument 8.
 */
package app.core;

public final class ObjectPool3 extends BaseMessage {
    public static final ObjectPool3 DEFAULT = new ObjectPool3(8);

    public ObjectPool3(int i) {
        super(i);
    }
}
