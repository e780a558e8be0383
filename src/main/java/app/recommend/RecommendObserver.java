/*
 * Applies updates pushed to RecommendFragment. A page state only toggles the swipe-refresh
 * spinner. A game result picks one of three outcomes: a failure or an empty list from load-more
 * only changes the trailing footer; from other sources, it replaces the list with the full-page
 * error view; a non-empty list of ServiceGameInfo becomes typed items that either replace or
 * extend the adapter. Data of an unexpected type is logged at level 5 and leaves the screen as it
 * was.
 */
package app.recommend;

import android.content.Context;

import androidx.emoji2.text.flatbuffer.NoWhenBranchMatchedException;

import com.obsator.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.adapter.MultiItemGameAdapter;
import com.obsator.page.recommend.RecommendFragment;
import com.obsator.page.view.ErrorView;

import adapterhelper.GameAdapterPair;
import kotlin.jvm.functions.Function1;
import checks.IndexChecks;
import kotlin.collections.CollectionsKt;
import collections.ListHelper;
import app.core.SimpleFailure;
import app.core.SimpleResult;
import app.core.SimpleSuccess;
import app.item.ItemType;
import gameitem.RecommendGameItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import loadstate.LoadStateError;
import loadstate.LoadStateNotLoading;
import logging.Logger2;
import pagestate.PageLoadSource;
import pagestate.PageState;
import pagestate.PageStateDone;
import pagestate.PageStateError;
import pagestate.PageStateLoading;

import java.util.ArrayList;
import java.util.List;

// Observers of RecommendFragment: id 0 reacts to page state changes, otherwise to game list results.
public final class RecommendObserver implements Function1 {

    /**
     * 0 selects page state handling; any other value selects game result handling.
     */
    public final int id;

    public final RecommendFragment fragment;

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                {
                    PageState state = (PageState) value;
                    RecommendFragment recommendFragment = this.fragment;
                    Logger2 logger = recommendFragment.logger;
                    logger.log(4, "receive page state change, \u9875\u9762\u72b6\u6001\u53d1\u751f\u53d8\u5316: " + state);
                    // The state is logged before this null check, so a null state still appears in
                    // the log before the check throws.
                    Intrinsics.checkNotNull(state);
                    logger.log(4, "refreshPage, " + state);
                    // Done and error stop the spinner, while both loading states start it; any
                    // other PageState subtype throws NoWhenBranchMatchedException.
                    if (state instanceof PageStateDone) {
                        recommendFragment.getSwipeRefreshLayout().setRefreshing(false);
                    } else if (state.equals(PageStateLoading.LOADING)) {
                        recommendFragment.getSwipeRefreshLayout().setRefreshing(true);
                    } else if (state.equals(PageStateLoading.REFRESHING)) {
                        recommendFragment.getSwipeRefreshLayout().setRefreshing(true);
                    } else {
                        if (!(state instanceof PageStateError)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        recommendFragment.getSwipeRefreshLayout().setRefreshing(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecommendFragment recommendFragment = this.fragment;
                    Lazy errorViewLazy = recommendFragment.errorViewLazy;
                    Lazy adapterHelperLazy = recommendFragment.adapterHelperLazy;
                    // The value must be a Pair of the load source and its SimpleResult.
                    Pair pair = (Pair) value;
                    PageLoadSource source = (PageLoadSource) pair.getFirst();
                    SimpleResult result = (SimpleResult) pair.getSecond();
                    Logger2 logger = recommendFragment.logger;
                    String description = result.describe();
                    logger.log(4, "receive games change, \u9875\u9762\u6570\u636e, source: " + source
                            + ", \u53d1\u751f\u53d8\u5316: " + description);
                    boolean isFailure = result instanceof SimpleFailure;
                    PageLoadSource loadMore = PageLoadSource.loadMore;
                    // Stays empty when the fragment is detached and getContext returns null, so
                    // the error view then shows an empty text.
                    String errorText = "";
                    if (isFailure) {
                        SimpleFailure failure = (SimpleFailure) result;
                        logger.log(4, "refreshFailView, " + source + ", " + failure);
                        // A failed load-more marks only the trailing item as failed, so it can
                        // offer a retry. Other failures show the full-page error view.
                        if (source == loadMore) {
                            logger.log(4, "refreshEmptyView, \u52a0\u8f7d\u66f4\u591a, \u52a0\u8f7d\u5931\u8d25.");
                            GameAdapterPair helper = (GameAdapterPair) adapterHelperLazy.getValue();
                            LoadStateError loadState = new LoadStateError(failure.error);
                            helper.trailingAdapter.setLoadState(loadState);
                            return Unit.INSTANCE;
                        }
                        Context context = recommendFragment.getContext();
                        if (context != null) {
                            String string = context.getString(R.string.network_error);
                            if (string != null) {
                                errorText = string;
                            }
                        }
                        ((ErrorView) errorViewLazy.getValue()).setErrorText(errorText);
                        ((ErrorView) errorViewLazy.getValue()).setVisibility(0);
                        // The error view is made visible (0) and the list container is hidden (8).
                        recommendFragment.getSwipeRefreshLayout().setVisibility(8);
                    } else {
                        if (!(result instanceof SimpleSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Object data = ((SimpleSuccess) result).data;
                        // Non-list data changes nothing on screen, so the spinner and footer keep
                        // their last state.
                        if (!(data instanceof List)) {
                            logger.log(5, "refreshWhenGamesChange, data type[" + String.valueOf(data.getClass()) + "] error");
                        } else {
                            List list = (List) data;
                            // An empty load-more page sets the footer to not loading with its end
                            // flag set to true. An empty page from any other source shows the
                            // full-page view with the load-end text.
                            if (list.isEmpty()) {
                                logger.log(4, "refreshEmptyView, " + source);
                                if (source == loadMore) {
                                    logger.log(4, "refreshEmptyView, \u52a0\u8f7d\u66f4\u591a, \u6570\u636e\u4e3a\u7a7a, \u52a0\u8f7d\u5b8c\u6210.");
                                    GameAdapterPair helper = (GameAdapterPair) adapterHelperLazy.getValue();
                                    LoadStateNotLoading loadState = new LoadStateNotLoading(true);
                                    helper.trailingAdapter.setLoadState(loadState);
                                } else {
                                    Context context = recommendFragment.getContext();
                                    if (context != null) {
                                        String string = context.getString(R.string.brvah_load_end);
                                        if (string != null) {
                                            errorText = string;
                                        }
                                    }
                                    ((ErrorView) errorViewLazy.getValue()).setErrorText(errorText);
                                    ((ErrorView) errorViewLazy.getValue()).setVisibility(0);
                                    recommendFragment.getSwipeRefreshLayout().setVisibility(8);
                                }
                            } else if (!(ListHelper.first(list) instanceof ServiceGameInfo)) {
                                logger.log(5, "refreshWhenGamesChange, data type[" + ListHelper.first(list) + "] error");
                            } else {
                                MultiItemGameAdapter adapter = recommendFragment.adapter;
                                int size = list.size();
                                Iterable iterable = (Iterable) list;
                                // Game names are collected only for the debug log line.
                                ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                for (ServiceGameInfo info : (Iterable<ServiceGameInfo>) iterable) {
                                    names.add(info.gameName);
                                }
                                logger.log(3, "refreshSuccessView, size[" + size + "], " + names);
                                ((ErrorView) errorViewLazy.getValue()).setVisibility(8);
                                recommendFragment.getSwipeRefreshLayout().setVisibility(0);
                                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                int i = 0;
                                for (Object element : iterable) {
                                    int next = i + 1;
                                    // An index below zero can only come from int overflow; the
                                    // Kotlin helper then always throws.
                                    if (i < 0) {
                                        IndexChecks.throwIndexOverflow();
                                        throw null;
                                    }
                                    ServiceGameInfo info = (ServiceGameInfo) element;
                                    // Position across the whole list; the first three are shown on the podium.
                                    int position = i + (source == loadMore ? adapter.items.size() : 0);
                                    Intrinsics.checkNotNullParameter(info, "<this>");
                                    // Example: on load-more with 20 items already in the adapter,
                                    // the first new game gets position 20 and the normal type.
                                    // Other sources start at 0, so items 0, 1 and 2 become podium
                                    // games. adapter.items is read before any item is added, so
                                    // the offset stays fixed during the loop.
                                    items.add(new RecommendGameItem(info, info.gameId,
                                            position < 3 ? ItemType.TYPE_RECOMMEND_PODIUM_GAME : ItemType.TYPE_RECOMMEND_NORMAL_GAME,
                                            position));
                                    i = next;
                                }
                                // Ordinal 1 replaces the whole list through submitList; ordinals
                                // 0, 2 and 3 append to it, and any other ordinal throws.
                                int ordinal = source.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal == 1) {
                                        adapter.submitList(items);
                                    } else if (ordinal == 2) {
                                        adapter.addAll(items);
                                    } else {
                                        if (ordinal != 3) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        adapter.addAll(items);
                                    }
                                } else {
                                    adapter.addAll(items);
                                }
                                // After a successful page, the footer returns to not loading with
                                // its end flag false, so further pages can still be requested.
                                GameAdapterPair helper = (GameAdapterPair) adapterHelperLazy.getValue();
                                LoadStateNotLoading loadState = new LoadStateNotLoading(false);
                                helper.trailingAdapter.setLoadState(loadState);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public RecommendObserver(RecommendFragment recommendFragment, int i) {
        this.id = i;
        this.fragment = recommendFragment;
    }
}
