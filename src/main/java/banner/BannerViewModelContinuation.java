/*
 * Holds the suspended state of BannerViewModel.loadBanners: the view model, the step label, the
 * resume value and a saved Utils result. When the coroutine resumes, it re-enters that function
 * with this same object.
 */
package banner;

import com.obsator.cleanarch.presentation.viewmodel.BannerViewModel;

import util.Utils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of BannerViewModel.loadBanners.
public final class BannerViewModelContinuation extends ContinuationImpl {
    public final BannerViewModel viewModel;
    public int label;
    public Object value;
    public Utils lastResult;

    public BannerViewModelContinuation(BannerViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of label so the re-entered call can tell it is resuming; the low bits
        // still hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBanners(null, this);
    }
}
