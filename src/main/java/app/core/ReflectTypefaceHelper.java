/*
 * Builds a Typeface from one font family by calling Typeface.createFromFamiliesWithDefault through
 * reflection. findCreateFromFamiliesMethod resolves that method for a family class, and
 * createTypeface invokes it using the inherited familyClass and createFromFamiliesMethod.
 */
package app.core;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectTypefaceHelper extends BaseTypefaceHelper {

    @Override
    public final Typeface createTypeface(Object family) {
        try {
            // The family is wrapped in a one-element array of familyClass to match the first
            // parameter, and "sans-serif", -1 and -1 fill the rest.
            Object familyArray = Array.newInstance(familyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, with the cause kept.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateFromFamiliesMethod(Class<?> familyClass)
            throws NoSuchMethodException {

        // The array parameter type is taken from the class of a throwaway one-element array of
        // familyClass.
        Class[] params = { Array.newInstance(familyClass, 1).getClass(), String.class, int.class, int.class };
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", params);
        m.setAccessible(true);
        return m;
    }
}
