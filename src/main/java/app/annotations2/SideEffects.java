/*
 * Declares a documented annotation for methods and constructors, kept in class files only, with
 * three optional elements that default to empty text or false.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.CLASS)
public @interface SideEffects {
    String value() default "";

    boolean pure() default false;

    String mutates() default "";
}
