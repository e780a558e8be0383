package app.netapi;

import netconfig.NSConfig;

/**
 * The signal wrapper (long-link client) as the NS start-up sees it: it starts from the NS config
 * (ModuleUtils.initSignal, from MtpMarsTransporter.init) and keeps the group registrations (the NS
 * register API, androidx.fragment.app.o_2 kind 24).
 */
public interface SignalWrapper extends GroupRegistry {
    /** Takes the NS config's login state and app source; true when the wrapper is started. */
    boolean init(NSConfig config);
}
