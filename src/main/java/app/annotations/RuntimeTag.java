/*
 * Annotation holding one string value, kept at runtime so reflection can read it.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeTag {
    String value();
}
