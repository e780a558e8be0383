package app.netapi;

/**
 * Where the NS start-up (ModuleUtils.initSignal) and the NS register API (androidx.fragment.app.o_2
 * kind 24, registered by AppBootstrap.initNetService) find the signal wrapper: it puts itself here
 * when it is made (LorvaVelWrapper.getInstance).
 */
public final class GroupRegistries {
    public static volatile SignalWrapper signal;

    private GroupRegistries() {
    }
}
