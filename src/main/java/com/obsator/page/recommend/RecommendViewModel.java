/*
 * Holds the recommend page's list and state LiveData and a lazily created PagingState. It turns
 * each PageLoadSource into an asynchronous task launched in a scope taken from this view model.
 */
package com.obsator.page.recommend;

import android.app.Application;

import androidx.compose.foundation.text.selection.p_2;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.i0_2;

import async.TaskLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.recommend.PagingState;
import loading.PageLoadSource;
import app.log.Logger2;
import tasks.ConfigTask;

@StabilityInferred(parameters = 0)
public final class RecommendViewModel extends AndroidViewModel {

    public final Logger2 logger = new Logger2("RecommendViewModelLog");

    public final MutableLiveData listLiveData;

    /**
     * Same object as listLiveData, just as stateData is for stateLiveData; a value set on one is
     * seen through the other.
     */
    public final MutableLiveData listData;

    public final MutableLiveData stateLiveData;

    public final MutableLiveData stateData;

    public final Lazy dataSource$delegate;

    public RecommendViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.listLiveData = new MutableLiveData<>();
        this.listData = this.listLiveData;
        this.stateLiveData = new MutableLiveData<>();
        this.stateData = this.stateLiveData;
        // PagingState is built by ConfigTask(22) on the first getDataSource call, which the
        // fragment makes when logging the index.
        this.dataSource$delegate = LazyKt.lazy(new ConfigTask(22));
    }

    /**
     * Returns right after launching the task; the load itself runs later.
     */
    public final void dispatchAction(PageLoadSource pageLoadSource) {
        TaskLauncher.start(i0_2.e(this), null, null, new p_2(pageLoadSource, this, null, 22), 3);
    }

    public final PagingState getDataSource() {
        return (PagingState) this.dataSource$delegate.getValue();
    }
}
