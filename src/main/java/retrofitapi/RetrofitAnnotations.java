package retrofitapi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API method as a Retrofit call. Its package is the one RetrofitProtocol.accept looks for:
 * an interface with a method or parameter annotated from this package is served by that protocol.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface RetrofitAnnotations {
}
