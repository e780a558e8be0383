package retrofitconfig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The base url of a Retrofit API interface, one for debug and one for release builds;
 * RetrofitProtocol looks its loader up by the one in use.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RetrofitUrl {
    String debugUrl();

    String releaseUrl();
}
