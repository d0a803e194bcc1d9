/*
 * Runtime-retained annotation for types that carries an array of strings in its process element,
 * which reflection can read while the app runs.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface ProcessTargets {
    String[] process();
}
