/*
 * Base for the page load states, giving each a readable toString. Fail instances show their error
 * code and message, and the shared FAIL, LOADING, REFRESHING and Success instances show their
 * names.
 */
package app.state;

import com.google.android.gms.internal.consent_sdk.k6_2;

import kotlin.NoWhenBranchMatchedException;

public abstract class PageState {
    @Override
    public String toString() {
        if (this instanceof Fail) {
            Fail fail = (Fail) this;
            return k6_2.k(fail.errorCode, "PageState[Fail,code:", ",msg:", fail.message, "]");
        } else if (equals(PageStateSingleton.FAIL)) {
            return "PageState[Fail]";
        } else {
            if (equals(PageStateSingleton.LOADING)) {
                return "PageState[Loading]";
            }
            if (equals(PageStateSingleton.REFRESHING)) {
                return "PageState[Refreshing]";
            }
            if (equals(PageStateSuccess.INSTANCE)) {
                return "PageState[Success]";
            }
            // Any other subclass, or a PageStateSingleton other than the three shared ones,
            // reaches this throw.
            throw new NoWhenBranchMatchedException();
        }
    }
}
