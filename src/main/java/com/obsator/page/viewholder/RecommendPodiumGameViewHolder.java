/*
 * Binds one of the top three recommended games as a podium view at the bottom of a FrameLayout in
 * the item view. refresh reads the game's package, tag, name and icon, clears the lazily found
 * container, and picks the podium view class from the item's true position. Each class gets the
 * same icon, name, type and bind calls and the same bottom-aligned layout params, 276 dp tall.
 * Positions outside 0 to 2 throw.
 */
package com.obsator.page.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.obsator.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainPodiumBaseView;
import com.obsator.view.PZMainPodiumFirstView;
import com.obsator.view.PZMainPodiumSecondView;
import com.obsator.view.PZMainPodiumThirdView;

import app.item.ItemData;

import kotlin.Lazy;
import kotlin.LazyKt;

import callbacks.LocaleListener;

import util.LooperHolder;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RecommendPodiumGameViewHolder extends BaseViewHolder<ItemData> {

    public static final int $stable = 8;
    private final View view;
    /**
     * Looked up by id once, on the first getContainerView call, then reused for every refresh.
     */
    private final Lazy containerViewDelegate;

    public RecommendPodiumGameViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.containerViewDelegate = LazyKt.lazy(new LocaleListener(this, 16));
    }

    // Called by the lazy initializer of the container view.
    public static FrameLayout findContainerView(RecommendPodiumGameViewHolder holder) {
        return containerViewLambda(holder);
    }

    private static final FrameLayout containerViewLambda(RecommendPodiumGameViewHolder recommendPodiumGameViewHolder) {
        return (FrameLayout) recommendPodiumGameViewHolder.view.findViewById(R.id.podium_container);
    }

    public final FrameLayout getContainerView() {
        Object value = this.containerViewDelegate.getValue();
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
        String packageName = gameInfo.packageName;
        String gameTag = gameInfo.gameTag;
        String gameName = gameInfo.gameName;
        String gameIcon = gameInfo.gameIcon;
        // Clearing first leaves exactly one podium view in the container after each refresh of a
        // recycled holder.
        if (getContainerView().getChildCount() != 0) {
            getContainerView().removeAllViews();
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
        int podiumHeight = LooperHolder.dpToPx(context, 276);
        // -1 is MATCH_PARENT, so the podium spans the container's width; gravity 80 is
        // Gravity.BOTTOM, which pins it to the container's bottom edge with no margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, podiumHeight);
        layoutParams.gravity = 80;
        layoutParams.bottomMargin = 0;
        int position = game.getTruePosition();
        // Position maps to a view class out of numeric order: 0 gets the second-place view, 1 the
        // first-place view and 2 the third-place view. For example, truePosition 1 fails this
        // check, skips the block below and reaches PZMainPodiumFirstView.
        if (position == 0) {
            Context viewContext = getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "<get-context>(...)");
            PZMainPodiumBaseView podiumView = new PZMainPodiumSecondView(viewContext, null);
            podiumView.setIcon(gameIcon);
            podiumView.setName(gameName);
            podiumView.setType(gameTag);
            // bind receives the holder's own getPosition(), which can differ from the true
            // position used to choose the view class.
            podiumView.bind(packageName, gameInfo, getPosition());
            getContainerView().addView(podiumView, layoutParams);
            return;
        }
        if (position != 1) {
            if (position != 2) {
                // Any other position, such as 3 or -1, ends here; sneakyThrow lets this checked
                // Exception leave refresh without a throws clause.
                throw sneakyThrow(new Exception("podium data not support other position"));
            }
            Context viewContext = getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "<get-context>(...)");
            PZMainPodiumBaseView podiumView = new PZMainPodiumThirdView(viewContext, null);
            podiumView.setIcon(gameIcon);
            podiumView.setName(gameName);
            podiumView.setType(gameTag);
            podiumView.bind(packageName, gameInfo, getPosition());
            getContainerView().addView(podiumView, layoutParams);
            return;
        }
        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "<get-context>(...)");
        PZMainPodiumBaseView podiumView = new PZMainPodiumFirstView(viewContext, null);
        podiumView.setIcon(gameIcon);
        podiumView.setName(gameName);
        podiumView.setType(gameTag);
        podiumView.bind(packageName, gameInfo, getPosition());
        getContainerView().addView(podiumView, layoutParams);
    }

    public final void initView() {
    }

    // Throws the given exception without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is rethrown as it is; the
        // declared RuntimeException is never returned and only lets callers write throw.
        throw (T) thrown;
    }
}
