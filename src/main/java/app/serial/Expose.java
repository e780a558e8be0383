/*
 * Runtime-visible annotation with serialize and deserialize flags, each true unless set otherwise.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Expose {
   boolean deserialize() default true;

   boolean serialize() default true;
}
