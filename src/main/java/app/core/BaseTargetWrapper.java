/*
 * Base observable that holds one fixed target object, set at construction, for subclasses.
 */
package app.core;

public abstract class BaseTargetWrapper<T, U> extends io.reactivex.Observable<U> {
    public final Object target;

    public BaseTargetWrapper(Object obj) {
        this.target = obj;
    }
}
