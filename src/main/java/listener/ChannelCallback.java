package listener;

import com.dallevex.lorvavel.wrapper.RegisterResult;

/**
 * Answers a group registration: one call per group, succeeded or failed.
 */
public interface ChannelCallback {
    void onRegisterSucceed(RegisterResult info);

    void onRegisterFailed(RegisterResult info);
}
