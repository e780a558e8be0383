/*
 * A stateless marker: every instance equals any other CanceledWebViewClosed, and all share one
 * fixed hash code and one fixed text form.
 */
package app.auth2;

public final class CanceledWebViewClosed extends UtmParams {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CanceledWebViewClosed);
    }

    @Override
    public final int hashCode() {
        return -158930830;
    }

    @Override
    public final String toString() {
        return "Canceled(reason=webview_closed)";
    }
}
