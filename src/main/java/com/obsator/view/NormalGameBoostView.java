/*
 * Renders one game's boost card (icon, title, tool list, selected node, description banner and a
 * boost button whose look follows the booster status) inside a FrameLayout inflated in the
 * constructor. bindViewModel takes the game from a BoostViewModel, registers statusListener with
 * AccelerationStopper, fills each section, attaches click listeners and records displayedGameInfo
 * so that the next bind can skip reloading an unchanged icon. onDetachedFromWindow removes the
 * listener again. When the status is Connecting and no acceleration is running, binding also
 * starts a connect for this game's package and zone. showSelectNodeDialog reports a click event
 * before it opens the node dialog.
 */
package com.obsator.view;

import app.click.ActionClickListener;
import app.click.BoostPageType;
import viewhelper.ContainerClickListener;
import app.click.DurationListener;
import viewhelper.ToolsListBinder;
import app.click.ViewLookup;
import app.core.AppContext;
import app.log.Logger2;
import app.boost.dialog.NodeType;
import app.serviceinfo.BoosterStatus;
import app.ui.booster.RoundedCornerTransform;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.f;
import com.obsator.R;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.Zone;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;

import maputil.MapUtils;

import java.util.Collection;
import java.util.LinkedHashMap;

import imagetransform.CombinedTransform;
import imagetransform.ImageTransform;

import imagefit.FitTransform;

import imagerequest.ImageRequest;

import units.LooperHolder;

import viewmodel.BoostViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.network.AppHelper;

import acceleration.AccelerationStopper;

import report.EventMapBuilder;

@StabilityInferred(parameters = 0)
public final class NormalGameBoostView extends FrameLayout {
   public static final int $stable = 0;
   public final Logger2 logger = new Logger2("NormalGameBoostViewLog");
   /**
    * Each child view is resolved lazily on the first call of its getter, so the lookups happen
    * only after the constructor has inflated the layout.
    */
   public final Lazy bottomPartContainer$delegate = LazyKt.lazy(new ViewLookup(this, 0));
   public final Lazy selectNodeContainer$delegate = LazyKt.lazy(new ViewLookup(this, 7));
   public final Lazy selectNodeText$delegate = LazyKt.lazy(new ViewLookup(this, 8));
   public final Lazy icon$delegate = LazyKt.lazy(new ViewLookup(this, 9));
   public final Lazy title$delegate = LazyKt.lazy(new ViewLookup(this, 10));
   public final Lazy button$delegate = LazyKt.lazy(new ViewLookup(this, 11));
   public final Lazy buttonText$delegate = LazyKt.lazy(new ViewLookup(this, 12));
   public final Lazy bottomNotice$delegate = LazyKt.lazy(new ViewLookup(this, 1));
   public final Lazy circularProgressBar$delegate = LazyKt.lazy(new ViewLookup(this, 2));
   public final Lazy multiListView$delegate = LazyKt.lazy(new ViewLookup(this, 3));
   public final Lazy bannerContainer$delegate = LazyKt.lazy(new ViewLookup(this, 4));
   public final Lazy bannerText$delegate = LazyKt.lazy(new ViewLookup(this, 5));
   public final Lazy bannerArrow$delegate = LazyKt.lazy(new ViewLookup(this, 6));
   /**
    * Set from the view model on every bind; showSelectNodeDialog and the reporting code read the
    * package and server from it.
    */
   public ServiceGameInfo gameInfo;
   public BoostViewModel boostGameViewModel;
   /**
    * Game shown by the previous bind, compared with the new one so that the icon is reloaded only
    * when its url changes.
    */
   public ServiceGameInfo displayedGameInfo;
   /**
    * Added to AccelerationStopper in bindViewModel and removed in onDetachedFromWindow.
    */
   public final DurationListener statusListener;

   public NormalGameBoostView(Context context) {
      this(context, null, 0);
   }

   public NormalGameBoostView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * The status listener is created before the layout is inflated, and no child view is looked up
    * until a getter is first called.
    */
   public NormalGameBoostView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.statusListener = new DurationListener(this, 0);
      this.setContentView(R.layout.pz_view_normal_game_booster);
   }

   /**
    * Gives code outside the class access to the private button-text view.
    */
   public static final TextView access$getButtonText(NormalGameBoostView view) {
      return view.getButtonText();
   }

   private final LinearLayout getBottomPartContainer() {
      Object view = this.bottomPartContainer$delegate.getValue();
      return (LinearLayout)view;
   }

   private final LinearLayout getSelectNodeContainer() {
      Object view = this.selectNodeContainer$delegate.getValue();
      return (LinearLayout)view;
   }

   private final TextView getSelectNodeTv() {
      Object view = this.selectNodeText$delegate.getValue();
      return (TextView)view;
   }

   private final ImageView getIcon() {
      Object view = this.icon$delegate.getValue();
      return (ImageView)view;
   }

   private final TextView getTitle() {
      Object view = this.title$delegate.getValue();
      return (TextView)view;
   }

   private final View getButton() {
      Object view = this.button$delegate.getValue();
      return (View)view;
   }

   private final TextView getButtonText() {
      Object view = this.buttonText$delegate.getValue();
      return (TextView)view;
   }

   private final TextView getBottomNotice() {
      Object view = this.bottomNotice$delegate.getValue();
      return (TextView)view;
   }

   private final ProgressBar getCircularProgressBar() {
      Object view = this.circularProgressBar$delegate.getValue();
      return (ProgressBar)view;
   }

   private final ToolsListView getMultiListView() {
      Object view = this.multiListView$delegate.getValue();
      return (ToolsListView)view;
   }

   private final LinearLayout getBannerContainer() {
      Object view = this.bannerContainer$delegate.getValue();
      return (LinearLayout)view;
   }

   private final TextView getBannerText() {
      Object view = this.bannerText$delegate.getValue();
      return (TextView)view;
   }

   private final ImageView getBannerArrow() {
      Object view = this.bannerArrow$delegate.getValue();
      return (ImageView)view;
   }

   /**
    * Inflates the layout as children of this view, then sets match-parent LinearLayout params with
    * 16dp start and end margins and 8dp top and bottom margins, converted to pixels for the
    * current context.
    */
   private final void setContentView(int layoutResID) {
      LayoutInflater.from(this.getContext()).inflate(layoutResID, this);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
      Context context = this.getContext();
      layoutParams.setMarginStart(LooperHolder.dp(context, 16));
      context = this.getContext();
      layoutParams.setMarginEnd(LooperHolder.dp(context, 16));
      context = this.getContext();
      layoutParams.topMargin = LooperHolder.dp(context, 8);
      context = this.getContext();
      layoutParams.bottomMargin = LooperHolder.dp(context, 8);
      this.setLayoutParams(layoutParams);
   }

   /**
    * Passes the context, the game and a flag on to f.z; the flag is true for every status except
    * Connecting.
    */
   public final void openAccelerateResult(BoosterStatus status, ServiceGameInfo gameInfo) {
      boolean isConnected = status instanceof SolteZoStatus.Connecting;
      Context context = this.getContext();
      f.z(context, gameInfo, !isConnected);
   }

   /**
    * Returns after a warning log when boosterGameInfo is null. Otherwise it reports a
    * choose_server click whose package and server names come from the bound gameInfo, not from the
    * argument, with empty strings when they are absent. It then opens the node dialog through the
    * activity's support fragment manager, so activity must be an AppCompatActivity or the cast
    * throws ClassCastException.
    */
   public final void showSelectNodeDialog(Activity activity, ServiceGameInfo boosterGameInfo) {
      String message = "showSelectNodeDialog, boostGameViewModel: " + this.boostGameViewModel;
      Logger2 logger = this.logger;
      logger.log(4, message);
      if (boosterGameInfo == null) {
         logger.log(5, "showSelectNodeDialog, boosterGameInfo is null");
      } else {
         String serverName = "";
         LinkedHashMap map = EventMapBuilder.build("booster", ActionType.choose_server, EventType.click, PageType.booster, "");
         ServiceGameInfo info = this.gameInfo;
         String packageName;
         if (info == null || (packageName = info.packageName) == null) {
            packageName = "";
         }

         Pair packageParam = new Pair("package_name", packageName);
         if (info != null) {
            Zone zone = info.currentServer;
            if (zone != null) {
               String name = zone.name;
               if (name != null) {
                  serverName = name;
               }
            }
         }

         Reporter.report("dt_clck/booster/choose_server", MapUtils.merge(map, MapUtils.paramsToMap(packageParam, new Pair("server_name", serverName))));
         FragmentManager fragmentManager = ((AppCompatActivity)activity).getSupportFragmentManager();
         AppHelper.showNodeSelectDialog(boosterGameInfo, fragmentManager, NodeType.boost);
      }
   }

   /**
    * Restores the idle look: notice visible, spinner gone, and a white "boost" label on the
    * default button background. Both the Prepare branch and the fallback branch of bindViewModel
    * use it.
    */
   public final void resetBoostButton() {
      this.getBottomNotice().setVisibility(0);
      this.getCircularProgressBar().setVisibility(8);
      this.getButtonText().setText((CharSequence)this.getContext().getString(R.string.boost));
      this.getButtonText().setTextColor(this.getResources().getColor(R.color.white));
      this.getButton().setBackgroundResource(R.drawable.pz_bg_boost_button);
   }

   /**
    * Can be called again on the same view for another game. Each section hides itself when its
    * field is empty, and the banner explicitly clears any click state left over from an earlier
    * bind.
    */
   public final void bindViewModel(BoostViewModel boostGameViewModel, BoosterStatus currentStatus) {
      this.boostGameViewModel = boostGameViewModel;
      this.gameInfo = boostGameViewModel.gameInfo;
      // Follow acceleration progress updates while this view is bound
      AccelerationStopper.addListener(this.statusListener);
      // Example: binding the same game twice with the same icon url skips the Glide reload. An
      // empty new url hides the icon. A different url loads it with the application context and
      // applies the fit transform and then the rounded-corner transform.
      ServiceGameInfo displayed = this.displayedGameInfo;
      String oldIcon;
      if (displayed == null || (oldIcon = displayed.gameIcon) == null) {
         oldIcon = "";
      }

      ServiceGameInfo current = this.gameInfo;
      String newIcon;
      if (current == null || (newIcon = current.gameIcon) == null) {
         newIcon = "";
      }

      if (newIcon.length() == 0) {
         this.getIcon().setVisibility(8);
      } else if (!oldIcon.equals(newIcon)) {
         this.getIcon().setVisibility(0);
         Context appContext = AppContext.getContext();
         ImageRequest request = com.bumptech.glide.c_2.b(appContext).c(appContext).l(newIcon);
         ImageTransform[] transforms = new ImageTransform[]{new FitTransform(), new RoundedCornerTransform()};
         ((com.bumptech.glide.n_2)request.transform(new CombinedTransform(transforms), true)).y(this.getIcon());
      }

      // The title is hidden when the game has no name, and its text is replaced only when it
      // differs from what is already shown.
      ServiceGameInfo titleInfo = this.gameInfo;
      String gameName;
      if (titleInfo == null || (gameName = titleInfo.gameName) == null) {
         gameName = "";
      }

      if (gameName.length() == 0) {
         this.getTitle().setVisibility(8);
      } else {
         this.getTitle().setVisibility(0);
         if (!Intrinsics.areEqual(this.getTitle().getText(), gameName) || gameName.length() <= 0) {
            this.getTitle().setText((CharSequence)gameName);
         }
      }

      // The tools are bound through a post on the list's message queue, so the binding runs later
      // on the UI thread. When gameInfo is null the list's visibility is left as it was.
      ServiceGameInfo toolsInfo = this.gameInfo;
      if (toolsInfo != null) {
         Collection tools = toolsInfo.gameTools;
         if (!tools.isEmpty()) {
            this.getMultiListView().setVisibility(0);
            ToolsListView multiListView = this.getMultiListView();
            multiListView.listView.post(new ToolsListBinder(multiListView, tools, BoostPageType.BoostPage, 0));
            this.getMultiListView().setPackageName(this.gameInfo);
         } else {
            this.getMultiListView().setVisibility(8);
         }
      }

      // When the same non-empty server display text is already shown, the text is left alone and
      // only an "ignore" log line is written. Otherwise the text is set and the view model
      // position is logged with it.
      ServiceGameInfo nodeInfo = this.gameInfo;
      Logger2 logger = this.logger;
      String missingPackageName = null;
      if (nodeInfo != null) {
         String display = nodeInfo.currentServer.display;
         if (Intrinsics.areEqual(display, this.getSelectNodeTv().getText()) && display.length() > 0) {
            BoostViewModel viewModel = this.boostGameViewModel;
            Integer position = viewModel != null ? Integer.valueOf(viewModel.position) : null;
            CharSequence oldText = this.getSelectNodeTv().getText();
            logger.log(3, "updateSelectNodeTv " + position + ", start: " + display + ", old: " + oldText + ", ignore");
         } else {
            BoostViewModel viewModel = this.boostGameViewModel;
            logger.log(3, "updateSelectNodeTv " + String.valueOf(viewModel != null ? Integer.valueOf(viewModel.position) : null) + ", set: " + display);
            this.getSelectNodeTv().setText((CharSequence)nodeInfo.currentServer.display);
         }
      }

      // All three listeners are replaced on every bind, so they always hold this view and the
      // latest currentStatus.
      this.getSelectNodeContainer().setOnClickListener(new ContainerClickListener(this, 0));
      this.getBottomPartContainer().setOnClickListener(new ContainerClickListener(this, 1));
      this.getButton().setOnClickListener(new ActionClickListener(2, this, currentStatus));
      // The banner is hidden when there is no description. Otherwise its text is set, and the
      // arrow and click behaviour depend on the url below.
      ServiceGameInfo bannerInfo = this.gameInfo;
      String gameDesc;
      if (bannerInfo == null || (gameDesc = bannerInfo.gameDesc) == null) {
         gameDesc = "";
      }

      String gameDescUrl;
      if (bannerInfo == null || (gameDescUrl = bannerInfo.gameDescUrl) == null) {
         gameDescUrl = "";
      }

      bannerBlock: {
         if (gameDesc.length() == 0) {
            this.getBannerContainer().setVisibility(8);
         } else {
            this.getBannerContainer().setVisibility(0);
            this.getBannerText().setText((CharSequence)gameDesc);
            // The banner only links out when the url has a scheme
            hideLink: {
               // A url links out only if Uri.parse gives it a non-empty scheme. A value such as
               // game/info has no scheme and falls through to the no-link branch, and so does a
               // parse exception, which is logged.
               if (gameDescUrl.length() > 0 && gameDescUrl.length() != 0) {
                  try {
                     String scheme = Uri.parse(gameDescUrl).getScheme();
                     if (scheme == null) {
                        break hideLink;
                     }

                     if (scheme.length() <= 0) {
                        break hideLink;
                     }
                  } catch (Exception e) {
                     logger.log(3, "Invalid URL format: " + gameDescUrl + e);
                     break hideLink;
                  }

                  this.getBannerArrow().setVisibility(0);
                  this.getBannerContainer().setOnClickListener(new ActionClickListener(1, this, gameDescUrl));
                  this.getBannerContainer().setClickable(true);
                  break bannerBlock;
               }
            }

            // Reached for every banner without a usable url. Clearing the listener and
            // clickability undoes a link left by a previous bind of a different game.
            this.getBannerArrow().setVisibility(8);
            this.getBannerContainer().setOnClickListener(null);
            this.getBannerContainer().setClickable(false);
         }
      }

      // Connecting shows the outlined connecting background with main_color text. The label shows
      // the acceleration progress text only while acceleration runs for this same package; any
      // other case shows "boost".
      if (currentStatus instanceof SolteZoStatus.Connecting) {
         this.getBottomNotice().setVisibility(0);
         this.getCircularProgressBar().setVisibility(8);
         this.getButton().setBackgroundResource(R.drawable.pz_bg_boost_button_connecting);
         this.getButtonText().setTextColor(this.getResources().getColor(R.color.main_color));
         if (AccelerationStopper.isRunning) {
            ServiceGameInfo statusInfo = this.gameInfo;
            if (Intrinsics.areEqual(statusInfo != null ? statusInfo.packageName : null, AccelerationStopper.currentPackage)) {
               int progress = AccelerationStopper.getCurrentProgress();
               this.getButtonText().setText(AccelerationStopper.getProgressText(progress));
            } else {
               this.getButtonText().setText((CharSequence)this.getContext().getString(R.string.boost));
            }
         } else {
            this.getButtonText().setText((CharSequence)this.getContext().getString(R.string.boost));
         }

         // When nothing is running, the connect starts right away with this game's package and
         // current zone name, either of which can be null.
         if (!AccelerationStopper.isRunning) {
            ServiceGameInfo statusInfo = this.gameInfo;
            String packageName = statusInfo != null ? statusInfo.packageName : null;
            Zone zone;
            String zoneName;
            if (statusInfo != null && (zone = statusInfo.currentServer) != null) {
               zoneName = zone.name;
            } else {
               zoneName = null;
            }

            AccelerationStopper.startConnect(packageName, zoneName);
         }
      } else if (currentStatus instanceof SolteZoStatus.Prepare) {
         SolteZoStatus.Prepare prepare = (SolteZoStatus.Prepare)currentStatus;
         if (prepare.getProgress() > 0 && prepare.getProgress() < 100) {
            this.getBottomNotice().setVisibility(0);
            this.getCircularProgressBar().setVisibility(0);
            this.getButton().setBackgroundResource(R.drawable.pz_bg_boost_button);
            this.getButtonText().setTextColor(this.getResources().getColor(R.color.white));
            this.getButtonText().setText((CharSequence)(prepare.getProgress() + "%"));
            logger.log(4, "\u5b9a\u4f4d [NormalGameBoostView.updateSpecialPrepareView] \u663e\u793a\u8fdb\u5ea6\u767e\u5206\u6bd4: " + prepare.getProgress() + "%");
         } else {
            this.resetBoostButton();
         }
      } else {
         this.resetBoostButton();
      }

      // Recorded for the icon comparison on the next bind. The icon click listener is set only
      // when a game is bound.
      ServiceGameInfo shownInfo = this.gameInfo;
      this.displayedGameInfo = shownInfo;
      if (shownInfo != null) {
         this.getIcon().setOnClickListener(new ActionClickListener(0, this, shownInfo));
      }

      // The button impression is reported once per view model
      if (!boostGameViewModel.impressionReported) {
         // package_name becomes the string "null" when gameInfo is null, because String.valueOf
         // receives a null reference. button_state is always "jump". The flag is set after
         // reporting so that later binds of the same view model skip the event.
         int position = boostGameViewModel.position;
         LinkedHashMap map = EventMapBuilder.build("booster", ActionType.button, EventType.imp, PageType.booster, "");
         Pair positionParam = new Pair("position", String.valueOf(position));
         ServiceGameInfo reportInfo = this.gameInfo;
         String packageName = String.valueOf(reportInfo != null ? reportInfo.packageName : missingPackageName);
         Reporter.report("dt_imp/booster/button", MapUtils.merge(map, MapUtils.paramsToMap(positionParam, new Pair("package_name", packageName), new Pair("button_state", "jump"))));
         boostGameViewModel.impressionReported = true;
      }

   }

   /**
    * After detach the view no longer receives acceleration updates. Attaching again without
    * calling bindViewModel does not re-register the listener, because only binding adds it.
    */
   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      DurationListener listener = this.statusListener;
      AccelerationStopper.listeners.remove(listener);
   }
}
