/*
 * Forwards fragment lifecycle events from a support-library FragmentActivity to a set of
 * listeners. registerFragment hooks this object into the activity's FragmentManager with recursive
 * set to true, so events of nested child fragments arrive too, and unregisterFragment removes it.
 * Each callback then passes the fragment, or for view destruction its view, to every listener.
 * Every switch on kind sends all values to the same branch, so kind changes nothing in the shown
 * methods.
 */
package app.monitor5;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArraySet;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks implements FragmentCallbacks2 {
    /**
     * A copy-on-write set: dispatch iterates a snapshot, so listeners may add or remove themselves
     * during a callback, and adding the same listener twice keeps one entry. It is raw-typed, so
     * entries are cast to FragmentListener when dispatched.
     */
    public final CopyOnWriteArraySet listeners;
    public final int kind;

    public FragmentCallbacks(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
            default:
                // The set is created for every kind, so no method sees it null.
                listeners = new CopyOnWriteArraySet();
        }
    }

    @Override
    public final boolean isFragmentActivity(Activity activity) {
        boolean result = false;
        switch (kind) {
            case 0:
            case 1:
            default: {
                if (activity != null) {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // loading and initialising the class by name fails when the support library is absent
                        Class<?> classInit = Class.forName("androidx.fragment.app.FragmentActivity");
                        // Stays false for a null activity or a failed class lookup; otherwise true
                        // only for a FragmentActivity.
                        result = FragmentActivity.class.isInstance(activity);
                    } catch (ClassNotFoundException e) {
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final void registerFragment(Activity activity) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                // Other activities are ignored, so registering a plain Activity does nothing and
                // no events arrive for it.
                if (activity instanceof FragmentActivity) {
                    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                    manager.registerFragmentLifecycleCallbacks(this, true);
                }
            }
        }
    }

    @Override
    public final void unregisterFragment(Activity activity) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                // Pairs with registerFragment; pass the same activity so its manager stops sending
                // events here.
                if (activity instanceof FragmentActivity) {
                    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                    manager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }
    }

    @Override
    public final void addListener(FragmentListener listener) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                // Null listeners are dropped so dispatch never calls into null.
                if (listener != null) {
                    listeners.add(listener);
                }
            }
        }
    }

    @Override
    public final void removeListener(FragmentListener listener) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                super.onFragmentDestroyed(fm, f);
                // Listeners are called in the order they were first added.
                for (Object obj : listeners) {
                    FragmentListener listener = (FragmentListener) obj;
                    listener.onFragmentDestroyed(f);
                }
            }
        }
    }

    @Override
    public final void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                super.onFragmentPreAttached(fm, f, context);
                for (Object obj : listeners) {
                    FragmentListener listener = (FragmentListener) obj;
                    listener.onFragmentPreAttached(f);
                }
            }
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                super.onFragmentResumed(fm, f);
                for (Object obj : listeners) {
                    FragmentListener listener = (FragmentListener) obj;
                    listener.onFragmentResumed(f);
                }
            }
        }
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                super.onFragmentViewDestroyed(fm, f);
                // Listeners receive the view rather than the fragment; when getView returns null
                // nothing is dispatched.
                View view = f.getView();
                if (view != null) {
                    for (Object obj : listeners) {
                        FragmentListener listener = (FragmentListener) obj;
                        listener.onViewDestroyed(view);
                    }
                }
            }
        }
    }
}
