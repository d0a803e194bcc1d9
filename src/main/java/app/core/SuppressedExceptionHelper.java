/*
 * Attaches one exception to another as a suppressed exception by calling Throwable.addSuppressed
 * through reflection. The method is looked up once, when the nested holder class is first loaded,
 * and kept in a static field. If no matching method is found, the field stays null and the attach
 * call does nothing.
 */
package app.core;

import java.lang.reflect.Method;

public class SuppressedExceptionHelper {

    public void addSuppressed(Throwable first, Throwable exception) {
        try {
            Preconditions.checkNotNullParameter(first, "cause");
            Preconditions.checkNotNullParameter(exception, "exception");
            // Reading the holder field triggers the one-time lookup on first use.
            Method addSuppressedMethod = AddSuppressedHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(first, exception);
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked reflection exception from invoke, is rethrown as it
            // is rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            Method foundAddSuppressed;

            Method[] methods = Throwable.class.getMethods();
            Preconditions.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            // Linear scan over the public methods. The first method named addSuppressed whose
            // single parameter is exactly Throwable wins, and the loop ends with null when none
            // matches.
            while (true) {
                if (i >= length) {
                    foundAddSuppressed = null;
                    break;
                }
                Method method = methods[i];
                if (Preconditions.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Preconditions.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (parameterTypes.length == 1 && Preconditions.areEqual(parameterTypes[0], Throwable.class)) {
                        foundAddSuppressed = method;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = foundAddSuppressed;
            for (Method method : methods) {
                if (Preconditions.areEqual(method.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
