/*
 * Checks at run time that an object can be used as a two-argument function, and throws
 * ClassCastException otherwise. checkFunction2 lets null through; any other object must be a
 * GenericMarker whose arity works out to 2. Everything else goes to throwClassCast, which builds
 * the message, passes it through Preconditions and throws.
 */
package app.core;

import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function14;

public final class FunctionCastKt {
    /**
     * A FunctionWithArity reports its own arity because that test runs first; otherwise the first
     * matching interface in the chain decides, and no match gives -1. Example: a GenericMarker
     * that is a BiFunction gets 2 and passes, but one whose getArity returns 3 fails even if it is
     * also a BiFunction.
     */
    public static void checkFunction2(Object obj) {
        int arity;
        // Null passes without any check.
        if (obj == null) {
            return;
        }
        if (obj instanceof GenericMarker) {
            if (obj instanceof FunctionWithArity) {
                arity = ((FunctionWithArity) obj).getArity();
            } else if (obj instanceof LazyMessageSupplier) {
                arity = 0;
            } else if (obj instanceof AppConfig2) {
                arity = 1;
            } else if (obj instanceof BiFunction) {
                arity = 2;
            } else if (obj instanceof Function3) {
                arity = 3;
            } else if (obj instanceof Function4) {
                arity = 4;
            } else if (obj instanceof Function5) {
                arity = 5;
            } else if (obj instanceof Function6) {
                arity = 6;
            } else if (obj instanceof Function7Callback) {
                arity = 7;
            } else if (obj instanceof Function8) {
                arity = 8;
            } else if (obj instanceof Function9) {
                arity = 9;
            } else if (obj instanceof Function10Callback) {
                arity = 10;
            } else if (obj instanceof Function12) {
                arity = 11;
            } else if (obj instanceof TwelveArgFunction) {
                arity = 12;
            } else if (obj instanceof Function13) {
                arity = 13;
            } else if (obj instanceof Function14) {
                arity = 14;
            } else if (obj instanceof Function15) {
                arity = 15;
            } else if (obj instanceof Function16) {
                arity = 16;
            } else if (obj instanceof Function17) {
                arity = 17;
            } else if (obj instanceof Function18) {
                arity = 18;
            } else if (obj instanceof Function19) {
                arity = 19;
            } else if (obj instanceof Function20) {
                arity = 20;
            } else if (obj instanceof Function21) {
                arity = 21;
            } else if (obj instanceof Function22) {
                arity = 22;
            } else {
                arity = -1;
            }
            if (arity == 2) {
                return;
            }
        }
        // Reached by any object that is not a GenericMarker, or by any arity other than 2.
        throwClassCast(obj, "kotlin.jvm.functions.Function2");
        // Never reached, because throwClassCast always throws.
        throw null;
    }

    public static void throwClassCast(Object obj, String str) {
        // Example: a plain java.lang.Object gives the message java.lang.Object cannot be cast to
        // kotlin.jvm.functions.Function2.
        String name = obj == null ? "null" : obj.getClass().getName();
        ClassCastException classCastException = new ClassCastException(name + " cannot be cast to " + str);
        // Passes this class's name to Preconditions.stripStackTrace before the exception is
        // thrown.
        Preconditions.stripStackTrace(classCastException, FunctionCastKt.class.getName());
        throw classCastException;
    }
}
