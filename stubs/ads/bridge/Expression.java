package ads.bridge;

import com.google.android.material.internal.h0;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. An expression of a script. */
public interface Expression {
    h0 evaluate(ScriptContext context, AdSession session);
}
