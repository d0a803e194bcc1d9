/*
 * Wraps a non-null Class as a ClassProvider2. Equality and hash code follow the wrapped class, so
 * two references to the same class are equal and hash the same.
 */
package app.core;

public final class ClassReference implements ClassProvider2 {
    public final Class<?> jClass;

    public ClassReference(Class<?> cls) {
        Preconditions.checkNotNull(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public Class<?> getTargetClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ClassReference) && Preconditions.areEqual(this.jClass, ((ClassReference) other).jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        // The text always says that Kotlin reflection is unavailable, whatever the wrapped class.
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
