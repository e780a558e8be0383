/*
 * Binds a recommended game item by rebuilding the contents of a FrameLayout inside the item view
 * on each refresh. The container is looked up by id on the first getContainerView call and cached
 * by the Lazy delegate. refresh clears any previous child and sets the container's top padding. It
 * then adds a new PZMainNormalItemView filled with the item's true position and game data.
 */
package com.obsator.page.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.obsator.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainNormalItemView;

import app.item.ItemData;

import kotlin.Lazy;
import kotlin.LazyKt;

import callbacks.LocaleListener;

import util.LooperHolder;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RecommendNormalGameHolder extends BaseViewHolder<ItemData> {

    public static final int $stable = 8;
    private final View view;
    /**
     * Resolves to the podium_container FrameLayout on first access; later accesses return the same
     * instance, so the id lookup runs at most once per holder.
     */
    private final Lazy containerViewDelegate;

    public RecommendNormalGameHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.containerViewDelegate = LazyKt.lazy(new LocaleListener(this, 15));
    }

    // Called by the lazy initializer of the container view.
    public static FrameLayout findContainerView(RecommendNormalGameHolder holder) {
        return containerViewLambda(holder);
    }

    private static final FrameLayout containerViewLambda(RecommendNormalGameHolder recommendNormalGameHolder) {
        return (FrameLayout) recommendNormalGameHolder.view.findViewById(R.id.podium_container);
    }

    public final FrameLayout getContainerView() {
        Object value = this.containerViewDelegate.getValue();
        // Throws if the view has no child with that id, because findViewById returns null in that
        // case.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FrameLayout) value;
    }

    public final View getView() {
        return this.view;
    }

    @Override
    public void onViewAttachedToWindow() {

    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    @Override
    public void refresh(ItemData game) {
        Intrinsics.checkNotNullParameter(game, "game");
        ServiceGameInfo gameInfo = game.getData();
        // Removing old children first stops a recycled holder from stacking one item view per
        // bind; the count check only skips the call when the container is already empty.
        if (getContainerView().getChildCount() != 0) {
            getContainerView().removeAllViews();
        }
        View containerView = getContainerView();
        // Only the top padding changes, to the value LooperHolder.dpToPx gives for 16; left, right
        // and bottom keep whatever the container already had.
        int paddingLeft = getContainerView().getPaddingLeft();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
        int paddingTop = LooperHolder.dpToPx(context, 16);
        containerView.setPadding(
                paddingLeft,
                paddingTop,
                getContainerView().getPaddingRight(), getContainerView().getPaddingBottom());

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "<get-context>(...)");
        // A fresh view is created on every refresh instead of being reused, with no attribute set.
        PZMainNormalItemView pZMainNormalItemView = new PZMainNormalItemView(context2, null);
        pZMainNormalItemView.updateData(game.getTruePosition(), gameInfo);
        getContainerView().addView(pZMainNormalItemView);
    }

    public final void initView() {
    }
}
