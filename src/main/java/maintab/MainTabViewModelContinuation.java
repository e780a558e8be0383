/*
 * Keeps the suspended state of MainTabViewModel.collectTabs, holding its view model, step label
 * and resume result, and re-enters that function with itself when resumed.
 */
package maintab;

import com.obsator.page.maintab.MainTabViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of MainTabViewModel.collectTabs.
public final class MainTabViewModelContinuation extends ContinuationImpl {
    public final MainTabViewModel viewModel;
    public int label;
    public Object result;

    public MainTabViewModelContinuation(MainTabViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to mark this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return MainTabViewModel.collectTabs(this.viewModel, this);
    }
}
