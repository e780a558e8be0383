// Roles of g that nothing builds or calls, set aside unchanged (out of the build).
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.uf0_2;
import com.google.android.gms.internal.ads.y91;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.obsator.minigame.shortcut.MiniGameShortcutActivity;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import io.bidmachine.n2_2;

import java.util.Objects;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import accessibility.CollectionItemInfoHolder;

import app.coroutines.CoroutineTask;

import app.feedback.FeedbackUploadTracker;

import uploads.UploadListener;

import app.ipc2.ActivityResolver;

import app.log.VerificationLogger;

import app.auth2.LoginManager;

import app.parcel.HashHelper;

import app.shared2.SharedResources;

import app.task5.DispatchTask;

import app.util4.ObjectWrapper;

import hf0.CoroutineBuilders;

import screenshot.ImageRequest;

import intents.IntentHandler;

import alvinia.DetectTask;

import netstat.DetectReport;
import netstat.HeaderPair;

import pagereport.PageDataRegistry;
import pagereport.PageInfo;
import pagereport.PageRefreshTask;
import pagereport.PageSwitchTracker;

import player.PlayerState;

import records.PageRecord;
import records.PageRecords;

import result.CallbackEntry;
import result.ResultRegistry;

import tabs.NavigationCallbackHolder;

/**
 * The kinds of g that nothing builds (0-6, 9, 10: built are 7 MiniGameShortcutActivity, 8 MainThreadPoster and
 * the detect timeout after the switch, NSDetectNetMgr), with their constructors.
 */
public final class gRoles {
    public gRoles(Object target, int index, Object data, int kind) {
        this.b = kind;
        this.d = target;
        this.c = index;
        this.e = data;
    }

    public gRoles(Object data, Object target, int index, int kind) {
        this.b = kind;
        this.e = data;
        this.d = target;
        this.c = index;
    }

    public gRoles(PageSwitchTracker tracker) {
        this.b = 5;
        this.d = tracker;
        this.c = 0;
    }

    public final int b;
    public final Object d;
    public int c;
    public Object e;

    // run() switch cases
    public final void run() {
        switch (b) {
            case 0: {
                ResultRegistry registry = (h)this.d;
                int requestCode = this.c;
                CollectionItemInfoHolder collectionItemInfo = (CollectionItemInfoHolder)this.e;
                // A result whose request code has no key is dropped.
                String key = (String)registry.requestCodeToKey.get(requestCode);
                if (key != null) {
                    CallbackEntry callback = (CallbackEntry)registry.keyToCallback.get(key);
                    // With a callback present, the result is delivered only if the key was still
                    // marked launched. Removing the key limits delivery to once per launch.
                    if (callback != null && callback.callback != null) {
                        if (registry.launchedKeys.remove(key)) {
                            callback.callback.onActivityResult(collectionItemInfo.info);
                        }
                    } else {
                        // With no callback, the result is parked as pending and replaces any
                        // parsed result for the key, so a later registration can still receive it.
                        registry.parsedPendingResults.remove(key);
                        registry.pendingResults.put(key, collectionItemInfo.info);
                    }
                }
                return;
            }
            case 1: {
                h registry = (h)this.d;
                int requestCode = this.c;
                // A failed IntentSender launch is reported as result code 0 (RESULT_CANCELED),
                // with the exception under the contract's extra.
                Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)this.e);
                registry.a(requestCode, 0, intent);
                return;
            }
            case 2: {
                TextView textView = (TextView)this.e;
                // Here c is the typeface style.
                textView.setTypeface((Typeface)this.d, this.c);
                return;
            }
            case 3: {
                // A CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // during dispatch do not affect this pass.
                Iterator iterator = ((CopyOnWriteArraySet)this.e).iterator();
                while (iterator.hasNext()) {
                    uf0_2 event = (uf0_2)this.d;
                    int flag = this.c;
                    qg0 listener = (qg0)iterator.next();
                    // Listeners with d set are skipped, and every handled listener gets c set. A
                    // flag of -1 skips the call on b.
                    if (!listener.d) {
                        if (flag != -1) {
                            listener.b.c(flag);
                        }
                        listener.c = true;
                        event.zza_3(listener.a);
                    }
                }
                return;
            }
            case 4:
                ((y91)this.e).s(this.c, (PlayerState)this.d);
                return;
            case 5: {
                PageSwitchTracker tracker = (PageSwitchTracker)this.d;
                ObjectWrapper wrapper = tracker.poster;
                PageInfo pageInfo = (PageInfo)this.e;
                View pageView = pageInfo.getView();
                if (pageView != null) {
                    // rate stays 0 when the view is hidden or has no visible rect.
                    double configExposureMinRate = VideoReportInner.getInstance().getConfiguration().d;
                    Rect sharedRect = ActivityResolver.tmpRect;
                    double rate = 0.0D;
                    if (pageView.isShown()) {
                        Rect rect = ActivityResolver.tmpRect;
                        // For example, a 1080x2400 view showing 1080x1200 gives 0.5. The long
                        // products keep large areas from overflowing int.
                        if (pageView.getGlobalVisibleRect(rect)) {
                            // share of the page's area that is visible on screen
                            rate = (long) rect.width() * rect.height() * 1.0d / ((long) pageView.getWidth() * pageView.getHeight());
                        }
                    }

                    if (VideoReportInner.getInstance().isDebugMode()) {
                        String tag = PageSwitchTracker.TAG;
                        String message = "isPageVisible: pageInfo = " + pageInfo + ", exposureMinRate = " + configExposureMinRate + ", exposureRate = " + rate;
                        y3_2.u(tag, message);
                    }

                    // Nothing happens unless part of the page is visible and the share reaches the
                    // configured minimum.
                    if (rate > 0.0d) {
                        if (rate >= configExposureMinRate) {
                            // If no page-in is pending and a different page is current, the change
                            // is handled against the old page before the switch.
                            if (!tracker.needReportPageIn) {
                                PageInfo oldPageInfo = tracker.currentPage;
                                if (oldPageInfo != null
                                        && oldPageInfo.pageRef.get() != ((PageInfo)this.e).pageRef.get()) {
                                    tracker.handlePageChange((PageInfo)this.e, tracker.currentPage, false);
                                }
                            }

                            // A page-in is reported when one was pending or when the page differs
                            // from the previous one. Otherwise only a refresh is posted.
                            PageInfo oldPageInfo = tracker.currentPage;
                            tracker.currentPage = (PageInfo)this.e;
                            boolean oldNeedReportPgIn = tracker.needReportPageIn;
                            if (oldPageInfo == null
                                    || tracker.currentPage.pageRef.get() != oldPageInfo.pageRef.get()) {
                                oldNeedReportPgIn = true;
                            }

                            if (oldNeedReportPgIn) {
                                PageInfo pageInfo1 = (PageInfo)this.e;
                                int pageReportSource = this.c;
                                if (VideoReportInner.getInstance().isDebugMode()) {
                                    String tag = PageSwitchTracker.TAG;
                                    Objects.toString(pageInfo1);
                                    Objects.toString(pageInfo1.getView() != null ? pageInfo1.getView().getRootView() : null);
                                    y3_2.n();
                                }

                                // This report uses the current index, and the post-increment
                                // leaves the next one for the next report.
                                int pageIndex = tracker.pageIndex++;
                                // The old root record is kept so that reportPageIn receives it
                                // after the root is replaced.
                                PageRecord rootRecord = tracker.rootRecord;
                                PageRecord currentRecord = PageRecords.of(pageInfo1.pageRef.get());
                                PageInfo parentPage = pageInfo1.parentPage;
                                PageRecord record = currentRecord;
                                // link each record to the record of its parent page
                                while (parentPage != null) {
                                    Reference parentRef = parentPage.pageRef;
                                    // The walk stops at the first parent whose page is no longer
                                    // referenced.
                                    if (parentRef.get() == null) {
                                        break;
                                    }
                                    PageRecord parentRecord = PageRecords.of(parentRef.get());
                                    if (record != null) {
                                        record.parent = parentRecord;
                                    }

                                    parentPage = parentPage.parentPage;
                                    record = parentRecord;
                                }

                                tracker.rootRecord = currentRecord;
                                PageSwitchTracker.reportPageIn(pageInfo1, oldPageInfo, pageIndex, rootRecord);
                                LinkedHashSet medataByDt = pageInfo1.collectParams(oldPageInfo);
                                PageRecord newRecord = tracker.rootRecord;
                                if (newRecord != null) {
                                    Map params = newRecord.params;
                                    if (params != null) {
                                        // The click params are cleared from the new root, and
                                        // ancestors are cleared below. This happens after the
                                        // report and after params are collected.
                                        params.remove("last_click_element");
                                    }
                                }

                                newRecord = tracker.rootRecord;
                                if (newRecord != null) {
                                    Map params = newRecord.params;
                                    if (params != null) {
                                        params.remove("last_clck_ele_lvtm");
                                    }
                                }

                                // The loop stops at the first ancestor whose page is no longer
                                // referenced.
                                for(PageInfo ancestor = tracker.currentPage.parentPage; ancestor != null && ancestor.pageRef.get() != null; ancestor = ancestor.parentPage) {
                                    PageRecord ancestorRecord = PageRecords.of(ancestor.pageRef.get());
                                    if (ancestorRecord != null) {
                                        Map params = ancestorRecord.params;
                                        if (params != null) {
                                            params.remove("last_clck_ele_lvtm");
                                        }
                                    }
                                }

                                Object page = pageInfo1.pageRef.get();
                                if (page == null) {
                                    WeakHashMap registryEntries = PageDataRegistry.entries;
                                } else if (PageDataRegistry.entries.get(page) != null) {
                                    Object pageData = PageDataRegistry.entries.get(page);
                                }

                                // The report work is posted through the poster instead of running
                                // here.
                                wrapper.post(new ImageRequest(pageInfo1, medataByDt, pageReportSource, 12));
                            } else {
                                PageInfo pageInfo1 = (PageInfo)this.e;
                                int pageReportSource = this.c;
                                if (VideoReportInner.getInstance().isDebugMode()) {
                                    String tag = PageSwitchTracker.TAG;
                                    y3_2.n();
                                }

                                wrapper.post(new PageRefreshTask(pageInfo1, pageReportSource, 0));
                            }

                            // This is cleared only after a visible page passed the threshold, so a
                            // pending page-in survives frames below it.
                            tracker.needReportPageIn = false;
                        }
                    }
                }

                return;
            }
            case 6: {
                int ignored = BottomSheetBehavior.q0;
                ((BottomSheetBehavior)this.d).Q((View)this.e, this.c, false);
                return;
            }
            case 9:
                ((NavigationCallbackHolder)this.d).callback.onNavigationEvent(this.c, (Bundle)this.e);
                return;
            case 10:
                ((IntentHandler)this.e).handle((Intent)this.d, this.c);
                return;
        }
    }
}
