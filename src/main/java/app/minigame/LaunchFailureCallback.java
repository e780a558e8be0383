/*
 * Reports a failed mini-game launch to a FunctionDispatcher. Each call builds one LaunchGameResult
 * with the stored app ID and code -1, and the variant chooses the message. Variants 0 and 2 give
 * "Login required", 1 gives the unsupported-device text, and any other value gives "Launch
 * canceled".
 */
package app.minigame;

import android.content.Context;

import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult;

import app.dispatch4.FunctionDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LaunchFailureCallback implements Function0 {
    public final int variant;
    public final FunctionDispatcher callback;
    public final String appId;

    public LaunchFailureCallback(FunctionDispatcher functionDispatcher, String str, int i11) {
        this.variant = i11;
        this.callback = functionDispatcher;
        this.appId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i11 = this.variant;
        Unit unit = Unit.INSTANCE;
        String str = this.appId;
        FunctionDispatcher functionDispatcher = this.callback;
        switch (i11) {
            case 0:
                functionDispatcher.invoke(new LaunchGameResult(str, -1, "Login required"));
                return unit;
            case 1:
                MiniGameRuntime miniGameRuntime = MiniGameRuntime.INSTANCE;
                Context context = MiniGameRuntime.appContext;
                String str2 = "Mini games require Android 8.0 and an ARM64 64-bit process";
                String string;
                // The resource string replaces the built-in English text only when MiniGameRuntime
                // holds an app context and getString returns non-null; otherwise the default text
                // is used.
                if (!(context == null || (string = context.getString(MiniGameRuntime.INSTANCE.getUnsupportedMessageRes())) == null)) {
                    str2 = string;
                }
                functionDispatcher.invoke(new LaunchGameResult(str, -1, str2));
                return unit;
            case 2:
                functionDispatcher.invoke(new LaunchGameResult(str, -1, "Login required"));
                return unit;
            default:
                functionDispatcher.invoke(new LaunchGameResult(str, -1, "Launch canceled"));
                return unit;
        }
    }
}
