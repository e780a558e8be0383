/*
 * Handles taps on the settings rows of the me screen, with the index given at construction
 * choosing the action in onClick. Each branch needs the fragment to still have a context before it
 * does anything beyond logging. The settings, feedback and version branches build an event map
 * with EventMapBuilder and send it through Reporter, then start an activity or hand the package
 * name to LooperHolder.openPlayStore. The about branch sends no report and only starts its
 * activity.
 */
package app.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import app.log.Logger2;

import com.obsator.page.feedback.FeedbackActivity;
import com.obsator.page.me.MeFragment;
import com.obsator.page.settings.AboutActivity;
import com.obsator.page.settings.SettingsActivity;
import com.tencent.beacon.pack.LogHelper;

import java.util.Map;

import report.EventMapBuilder;

import store.LooperHolder;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 1 and 2 select fixed actions, and any other value falls to
     * the default branch.
     */
    public final int index;
    /**
     * Supplies the logger, context and scene info to every branch.
     */
    public final MeFragment fragment;

    public SettingsClickListener(MeFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        // These two values are shared by the branches. The feedback report takes its page from the
        // scene info instead of using the fixed setting page.
        PageType settingPage = PageType.setting;
        EventType eventType = EventType.click;

        switch (index) {
            case 0 /* Settings button click */:
                MeFragment settings = this.fragment;
                // Logged before the context check, so the tap is recorded in the log even when
                // nothing else happens.
                settings.logger.log(3, "Settings clicked");
                Context context = settings.getContext();
                // A fragment with no context gets no report and no activity, and this branch logs
                // nothing further.
                if (context != null) {
                    Map societyParams = EventMapBuilder.build((String) settings.sceneInfo.sceneName, ActionType.setting_button, eventType, settingPage, "");
                    // The key is added to the built map, so it goes only into this report. The
                    // feedback report carries no curlocation.
                    societyParams.put("curlocation", "setting/setting_button");
                    Reporter.report("dt_clck/setting/setting_button", societyParams);
                    Intent intent = new Intent(context, SettingsActivity.class);
                    context.startActivity(intent);
                }
                return;
            case 1 /* ABOUT click */:
                Logger2 logger3 = this.fragment.logger;
                logger3.log(3, "About clicked");
                Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    Intent intent = new Intent(context2, AboutActivity.class);
                    context2.startActivity(intent);
                    return;
                } else {
                    logger3.log(3, "About clicked context==null");
                    return;
                }

            case 2 /* FEEDBACK click */:
                MeFragment fb = this.fragment;
                fb.logger.log(3, "Feedback clicked");
                Context context3 = fb.getContext();
                if (context3 != null) {
                    // The page here comes from the fragment's scene info rather than the fixed
                    // setting page, and no curlocation key is added.
                    Reporter.report("dt_clck/setting/feedback",
                            EventMapBuilder.build((String) fb.sceneInfo.sceneName, ActionType.feedback, eventType, (PageType) fb.sceneInfo.page, ""));
                    Intent intent = new Intent(context3, FeedbackActivity.class);
                    context3.startActivity(intent);
                }
                return;

            // Catches every index other than 0, 1 and 2, including 3 and negative values.
            default /* VERSION click */:
                Context context4 = this.fragment.getContext();
                if (context4 != null) {
                    String pkgName = context4.getPackageName();
                    Logger2 logger4 = this.fragment.logger;
                    // Logging happens only inside the context check, unlike the other branches.
                    LogHelper.log("Version clicked, jump to Google Play Store: ", pkgName, logger4, 3);
                    Map societyParams = EventMapBuilder.build((String) this.fragment.sceneInfo.sceneName, ActionType.version, eventType, settingPage, "");
                    societyParams.put("curlocation", "setting/version");
                    Reporter.report("dt_clck/setting/version", societyParams);
                    // Runs after the report is sent, so the click is reported even if this call
                    // fails.
                    LooperHolder.openPlayStore(context4, pkgName);
                }
                return;
        }
    }
}
