package androidx.fragment.app;

/**
 * The host an app.request.ErrorReporter is built for (the app's own class in this package, not
 * androidx's); nothing calls it yet.
 */
public abstract class FragmentHost {
}
