package app.monitor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment-view leak watcher: a fragment's view should go away when the view is destroyed,
 * so each such view is handed to the watch queue (the owner). Runs only while active.
 */
public final class TaskB extends androidx.compose.foundation.lazy.layout.j0_2 implements ObjectWatcher {
    public boolean active = true;

    private final FragmentManager.FragmentLifecycleCallbacks viewCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
            View view = fragment.getView();
            if (view != null) {
                ((WatchQueue) b_3).watch(view);
            }
        }
    };

    public TaskB(Object taskContext, int type) {
        super(taskContext, type);
    }

    @Override
    public void c(Object obj) {
        if (obj instanceof FragmentActivity) {
            ((FragmentActivity) obj).getSupportFragmentManager().registerFragmentLifecycleCallbacks(viewCallbacks, true);
        }
    }

    @Override
    public void d(Object obj) {
    }

    @Override
    public void f(Object obj) {
    }

    @Override
    public void i(Object obj) {
    }

    @Override
    public boolean l() {
        return active;
    }

    @Override
    public boolean s() {
        ActivityLeakTracker.INSTANCE.addWatcher(this);
        return true;
    }

    @Override
    public void t() {
        ActivityLeakTracker.INSTANCE.removeWatcher(this);
    }
}
