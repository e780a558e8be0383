/*
 * An AdSession subclass that adds nothing; the vid string and int key go straight to the
 * superclass constructor.
 */
package app.webview;

public final class WebSession extends adview.AdSession {

    public WebSession(String vid, int vidKey) {
        super(vid, vidKey);
    }
}
