/*
 * Runtime-visible annotation carrying one required double, value.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Since {
   double value();
}
