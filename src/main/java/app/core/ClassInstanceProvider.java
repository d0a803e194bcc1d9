/*
 * Factory that makes a new instance of the stored class on each get through its no-argument
 * constructor. It throws when the class is abstract or has no accessible constructor of that kind.
 */
package app.core;

public final class ClassInstanceProvider<T> implements InstanceFactory<T> {
    public final Class<? extends T> type;

    public ClassInstanceProvider(Class<? extends T> cls) {
        this.type = cls;
    }

    @Override
    public final T get() throws IllegalAccessException, InstantiationException {
        return this.type.newInstance();
    }
}
