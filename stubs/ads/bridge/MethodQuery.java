package ads.bridge;

import java.lang.reflect.Method;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Which methods a script's reflection call looks for. */
public interface MethodQuery {
    boolean matches(Method method);
}
