/*
 * Runtime-visible annotation that names a class through value; nullSafe defaults to true.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassAdapter {
   boolean nullSafe() default true;

   Class value();
}
