package app.auth2;

import app.log.VerificationLogger;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class OAuthConstants {
    /**
     * Zero default; reading it loads the class, which also runs the static block.
     */
    public static final int defaultValue = 0;

    /**
     * OAuth callback URLs that VkOAuthCallbackActivity received; the latest one is kept for a
     * collector that subscribes late.
     */
    public static final MutableSharedFlow<String> callbackUrls =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * Hands a VK OAuth callback URL to the login flow waiting on callbackUrls.
     */
    public static void emit(String callbackUrl) {
        callbackUrls.tryEmit(callbackUrl);
    }

    static {
        new VerificationLogger("VkOAuthCallbackHandler");
    }
}
