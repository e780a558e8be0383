/*
 * Runtime-visible annotation holding a single mandatory double value.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Until {
   double value();
}
