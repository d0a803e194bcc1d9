/*
 * Runtime-visible annotation for fields and methods giving a primary name in value and optional
 * extra names in alternate, which default to empty.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AlternateName {
    String[] alternate() default {};
    String value();
}
