/*
 * Supplies one of three parts of the activity's ViewModel setup, chosen by kind: 0 gives the
 * default factory, 1 gives the ViewModelStore and any other value gives the default creation
 * extras.
 */
package maintab;

import com.obsator.page.maintab.ObsaTorMainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainTabViewModelOwner extends Lambda implements Function0 {
    public final int kind;
    public final ObsaTorMainActivity activity;

    public MainTabViewModelOwner(ObsaTorMainActivity activity, int i) {
        // Arity 0, matching Function0, which takes no arguments.
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
