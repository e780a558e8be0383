/*
 * Lets the base class build each h0, then sets its c field to true before returning it. The text
 * form starts with a fixed prefix, and super.toString() is appended only when a label is set.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlaggedItem extends BaseItem {
    public FlaggedItem(ItemSource source) {
        super(source);
    }

    @Override
    public final com.google.android.material.internal.h0 create(Config2 config2, AdSession session) {
        com.google.android.material.internal.h0 variable = super.create(config2, session);
        variable.c = true;
        return variable;
    }

    @Override
    public final String toString() {
        // Without a label it returns a fixed string alone and never calls super.toString().
        if (this.label != null) {
            return StringFog.decrypt("", "") + super.toString();
        }
        return StringFog.decrypt("", "");
    }
}
