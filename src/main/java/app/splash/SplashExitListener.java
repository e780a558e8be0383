/*
 * The Android splash-screen exit callback, which passes the outgoing SplashScreenView to
 * MiniGameShortcutActivity.removeSplashScreen.
 */
package app.splash;

import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.obsator.minigame.shortcut.MiniGameShortcutActivity;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {

    @Override
    public final void onSplashScreenExit(SplashScreenView splashView) {
        MiniGameShortcutActivity.removeSplashScreen(splashView);
    }
}
