/*
 * Bottom-sheet dialog that lists a game's named zones and lets the user pick one. onCreateView
 * reads the game info, the force-connect flag and the last start source from the arguments. It
 * then filters the zones, finds the row matching the current server and registers a listener on
 * that game's SolteZoManager. All of this happens before the base class inflates the layout and
 * calls initView, which builds the adapter from those fields and fills in the game icon and name.
 * onDismiss unregisters the listener, then either records a new selection from pendingIndex or,
 * when no row was picked and force-connect is set, starts the booster.
 */
package com.obsator.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import app.boost.dialog.DialogCloseListener;
import app.boost.dialog.DialogViewLookup;
import app.boost.dialog.NodeSelectCallback;
import app.boost.dialog.NodeType;
import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;
import app.log.Logger2;
import app.serviceinfo.BoosterStatus;
import app.serviceinfo.GameInfoUtilKt;
import app.ui.booster.RoundedCornerTransform;

import com.obsator.R;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.StartSolteZoSource;
import com.obsator.booster.Zone;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

@StabilityInferred(parameters = 0)
public final class SelectNodeBottomDialog extends BaseBottomDialog {
    public static final Logger2 logger;
    public View rootView;
    /**
     * Each view field is a kotlin Lazy: its value is computed on the first getValue() and then
     * cached, and initView is where these values are first read.
     */
    public final Lazy closeButton;
    public final Lazy gameIconView;
    public final Lazy serverNameView;
    public final Lazy recyclerView;
    /**
     * A value of -1 means no row was picked; onDismiss compares this field with selectedIndex to
     * decide whether the selection changed.
     */
    public int pendingIndex = -1;

    /**
     * Index in zoneList of the zone whose name matches the current server; it stays 0 when no zone
     * matches.
     */
    public int selectedIndex;
    public SolteZoManager boostManager;

    /**
     * Declared as Object but holds a List<Zone>. It stays empty until onCreateView replaces it
     * with the filtered zones, and initView casts it back to build the adapter.
     */
    public Object zoneList = CollectionsKt.emptyList();
    public NodeType nodeSelectListener;

    public ServiceGameInfo gameInfo;
    /** Where the dialog was opened from (FlagSupplier.showSelectNodeDialog sets it; null when not said). */
    public node.ChannelViewHolder source;
    public final Lazy selectDialogBody;


    @Override
    public final void initView(View v) {
        if (v == null) {
            return;
        }
        rootView = v;
        // 1. 获取 RecyclerView 实例
        RecyclerView recyclerView = getRecyclerView();
        // With no item animator, a row that is rebound after the selection changes is redrawn in
        // place without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(true);
        // 2. 设置 Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        List<Zone> zoneList = (List<Zone>) this.zoneList;
        int selectedIndex = this.selectedIndex;
        // The adapter receives this list itself. If selectedIndex were past the end of the list,
        // the adapter would reset it to 0.
        SelectNodeAdapter adapter = new SelectNodeAdapter(zoneList, selectedIndex, new NodeSelectCallback(this, 1));
        recyclerView.setAdapter(adapter);

        View closeIcon = (View) this.closeButton.getValue();
        closeIcon.setOnClickListener(new DialogCloseListener(this, 1));

        String iconUrl = "";

        ServiceGameInfo serviceGameInfo = gameInfo;
        if (serviceGameInfo != null && serviceGameInfo.gameIcon != null) {
            iconUrl = serviceGameInfo.gameIcon;
        }

        // The URL is empty when the game info is null or has no icon, and in that case the
        // launcher icon is set without a Glide load.
        if (iconUrl.length() == 0) {
            ((ImageView) gameIconView.getValue()).setImageResource(R.drawable.pz_icon_launcher);
        } else {
            FragmentActivity hostActivity = requireActivity();
            RequestBuilder<Drawable> requestBuilder = Glide.with(hostActivity).load(iconUrl);

            CenterCrop centerCropTransform = new CenterCrop();
            RoundedCornerTransform roundedTransform = new RoundedCornerTransform();

            // Order matters here: the bitmap is first center-cropped to the view, and the
            // rounded-corner transform is then applied to the cropped result.
            Transformation<Bitmap>[] transformations = new Transformation[]{centerCropTransform, roundedTransform};

            RequestBuilder<Drawable> transformedRequest = requestBuilder.transform(new MultiTransformation<>(transformations));
            // The launcher icon is shown while the image loads, when the load fails, and when the
            // model is null.
            RequestBuilder<Drawable> finalRequest = transformedRequest.placeholder(R.drawable.pz_icon_launcher).error(R.drawable.pz_icon_launcher).fallback(R.drawable.pz_icon_launcher);
            finalRequest.into((ImageView) gameIconView.getValue());
        }

        TextView serverName = (TextView) serverNameView.getValue();

        ServiceGameInfo gameData = gameInfo;
        String gameName = gameData != null ? gameData.gameName : null;
        serverName.setText(gameName != null ? gameName : "");

        View view = rootView;
        view.setOnClickListener(new DialogCloseListener(this, 0));

        ViewGroup selectDialogBody1 = (ViewGroup) selectDialogBody.getValue();
        // Posted so the height check runs after the body has been laid out. Before layout,
        // getHeight() returns 0 and the cap could never apply.
        selectDialogBody1.post(this::resetBodyHeight);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pz_bottom_sheet_game_boost;

    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView.getValue();
    }

    public final ViewGroup getBodyView() {
        return (ViewGroup) selectDialogBody.getValue();
    }

    // 重置
    public final void resetBodyHeight() {
        // The posted call can run after the fragment has left its activity, when getResources() is
        // no longer usable, so it stops early.
        if (isDetached()) {
            logger.log(4, "resetBodyHeight, isDetached.");
            return;
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The body is capped at 70% of the screen height. With heightPixels of 2000 the limit is
        // 1400, so a body 1600 pixels tall is resized to 1400, while one 1200 pixels tall is left
        // alone.
        float height = displayMetrics.heightPixels * 0.7f;
        ViewGroup bodyView1 = getBodyView();
        int height1 = bodyView1.getHeight();
        if (height1 > height) {
            logger.log(3, "resetBodyHeight, " + height + ", selectDialogBody: " + getBodyView().getHeight());
            ViewGroup.LayoutParams layoutParams = getBodyView().getLayoutParams();
            layoutParams.height = (int) height;
            getBodyView().setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        SolteZoManager manager;
        SolteZoManager manager2;
        super.onDismiss(dialog);
        int currentSelectedIndex = selectedIndex;
        boolean isGameInfoNull = gameInfo == null;
        String msg = "onDismiss, position: " + currentSelectedIndex + ", " + isGameInfoNull;
        logger.log(4, msg);

        // When gameInfo was null in onCreateView, no listener was registered, so there is nothing
        // to undo or start.
        if (gameInfo == null) {
            return;
        }
        if (boostManager != null) {
            manager = boostManager;
            // Removes the listener that onCreateView added, so the manager no longer calls back
            // into this dismissed dialog.
            manager.removeListener(this.managerListener);
        }
        ServiceGameInfo value = gameInfo;
        // The manager is fetched again from BoosterSessions with the same game info, whether or
        // not boostManager was set.
        SolteZoManager orCreateManager = BoosterSessions.createManager(value);
        manager2 = orCreateManager;
        logger.log(3, "manager: " + manager2.hashCode());

        currentSelectedIndex = pendingIndex;
        if (currentSelectedIndex != -1) {
            int currentSelectedIndex2 = selectedIndex;
            boolean shouldDoNothing = false;
            // Re-picking the already selected row is ignored only when the game already has a
            // named current server. For example, pendingIndex 2 and selectedIndex 2 with a named
            // server leaves everything as it is, while pendingIndex 2 and selectedIndex 0 sets
            // selectedIndex to 2.
            if (currentSelectedIndex2 == currentSelectedIndex) {
                ServiceGameInfo serviceGameInfo2 = gameInfo;
                Zone currentServer = serviceGameInfo2.currentServer;
                shouldDoNothing = currentServer.name.length() > 0;
            }
            if (shouldDoNothing) {
                logger.log(3, "点击选中相同, 不做操作.");
            } else {
                currentSelectedIndex2 = pendingIndex;
                selectedIndex = currentSelectedIndex2;
                logger.log(3, "准备切换view");
            }
        } else {
            // When no row was picked, a connection is started only if the caller asked for one
            // through force_connect_new_node.
            boolean forceConnect = forceConnectNewNode;
            if (!forceConnect) {
                return;
            }
            BoosterStatus status = orCreateManager.statusHolder.status;
            // Starting is skipped while the manager is in the Connecting or Prepare state, so a
            // start already in progress is not repeated.
            if (!(status instanceof SolteZoStatus.Connecting) && !(status instanceof SolteZoStatus.Prepare)) {
                // The start is tagged with a NodeDialog source that wraps lastStartSource, which
                // is null when that argument was absent.
                orCreateManager.startBooster(new StartSolteZoSource.NodeDialog(lastStartSource), false);
            }
        }
    }

    /**
     * Instance field initialisers run before the constructor body, so this listener already exists
     * when onCreateView adds it to the manager.
     */
    public final NodeSelectCallback managerListener = new NodeSelectCallback(this, 0);
    public StartSolteZoSource lastStartSource;
    public boolean forceConnectNewNode = false;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read here and must be set before super.onCreateView runs, because the
        // base class then calls initView, which builds the adapter from zoneList and
        // selectedIndex.
        gameInfo = getArguments() != null ? (ServiceGameInfo) getArguments().getParcelable("server_game_info") : null;

        Bundle bundle2 = getArguments();

        forceConnectNewNode = bundle2 != null && bundle2.getBoolean("force_connect_new_node", false);

        Bundle bundle4 = getArguments();
        lastStartSource = bundle4 != null ? (StartSolteZoSource) bundle4.getParcelable("last_start_source") : null;
        if (gameInfo == null) {
            // dismiss() does not end this method: super.onCreateView still inflates the layout,
            // and initView runs with the empty zone list.
            dismiss();
        } else {
            List<Zone> list = gameInfo.zone;
            // keep only zones that have a name
            ArrayList arrayList = new ArrayList();
            // Zones with an empty name are dropped; for example, zones named "a", "" and "c" leave
            // a two-item list.
            for (Object zone : list) {
                boolean hasName = ((Zone) zone).name.length() > 0;
                if (hasName) {
                    arrayList.add(zone);
                }
            }
            zoneList = arrayList;

            Iterator iterator = ((List) zoneList).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();

                int nextIndex = index + 1;
                // This is true only if the counter overflowed past Integer.MAX_VALUE, in which
                // case an exception is thrown instead of using a negative index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // There is no break, so if several zones share the current server's name, the last
                // one wins. With the filtered list "a", "c" and current server "c", selectedIndex
                // becomes 1.
                if (Objects.equals(GameInfoUtilKt.getZoneName((Zone) obj), GameInfoUtilKt.getZoneName(gameInfo.currentServer))) {
                    selectedIndex = index;
                }
                index = nextIndex;
            }
            // An empty list after filtering closes the dialog, but the manager listener is still
            // registered below, and onDismiss removes it again.
            if (((List) zoneList).isEmpty()) {
                dismiss();
            }
            SolteZoManager orCreateManager = BoosterSessions.createManager(gameInfo);
            boostManager = orCreateManager;
            orCreateManager.addListener(this.managerListener);
        }

        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);

        String msg = "onCreateView: 收集到的数据: " + zoneList + ", " + selectedIndex;
        logger.log(3, msg);
        return onCreateView;
    }

    public SelectNodeBottomDialog() {
        super();
        // The lookups are only wrapped here; each one runs on the first getValue() of its field.
        this.closeButton = LazyKt.lazy(new DialogViewLookup(this, 0));
        this.gameIconView = LazyKt.lazy(new DialogViewLookup(this, 1));
        this.serverNameView = LazyKt.lazy(new DialogViewLookup(this, 2));
        this.recyclerView = LazyKt.lazy(new DialogViewLookup(this, 3));
        this.selectDialogBody = LazyKt.lazy(new DialogViewLookup(this, 4));
    }

    static {
        Logger2 logger2 = new Logger2("SelectNodeBottomDialLog");
        logger = logger2;
    }
}
