/*
 * Abstract ad session with a static factory that builds an AdSessionImpl from a configuration and
 * a factory, but only after the activation flag on HtmlScriptInjector.htmlUtils is set.
 */
package ad.session;

import android.view.View;

import app.html.HtmlScriptInjector;
import app.sync.TaskAdapter;

public abstract class AdSession
{
    public static AdSessionImpl createSession(TaskAdapter adSessionConfiguration, AdSessionFactory adSessionFactory)
    {
        // The check runs before construction, so no session object is created when it throws.
        if (!HtmlScriptInjector.htmlUtils.activated) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }

        return new AdSessionImpl(adSessionConfiguration, adSessionFactory);
    }

    public abstract void addFriendlyObstruction(View friendlyObstruction, FriendlyObstructionType reason);

    public abstract void start();

    public abstract void registerAdView(View adView);

    public abstract void finish();

    public abstract void removeAllFriendlyObstructions();
}
