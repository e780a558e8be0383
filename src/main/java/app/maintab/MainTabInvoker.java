/*
 * Each instance performs one of three tasks for a MainTabViewModel, chosen by kind. Kinds 0 and 1
 * launch a WaitForJobsCoroutine in the view model's scope, tagged 1 and 2 respectively, and return
 * what launch returns. Any other kind reads the cached value straight from the view model's config
 * source.
 */
package app.maintab;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import hf0.CoroutineBuilders;

/**
 * One Function0 class serving several callbacks. The kind passed at construction picks the behaviour.
 */
public final class MainTabInvoker implements Function0 {
    /**
     * 0 and 1 launch coroutines, and any other value reads the cache.
     */
    public final int kind;
    public final MainTabViewModel viewModel;

    public MainTabInvoker(MainTabViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        (Function2) new WaitForJobsCoroutine(this.viewModel, null, 1),
                        3);
            case 1:
                return CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        (Function2) new WaitForJobsCoroutine(this.viewModel, null, 2),
                        3);
            default:
                // The cast requires getConfigSource to return an AndroidCacheStore; any other
                // implementation throws ClassCastException here.
                return ((AndroidCacheStore) this.viewModel.getConfigSource()).cachedValue();
        }
    }
}
