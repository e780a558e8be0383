package alsara;

import app.log.Logger2;

/**
 * Start-up setup of the Alsara device ids: the id cached from an earlier run seeds the device ids
 * before Qsea delivers a fresh one. Callers serialize init on this class.
 */
public final class AlsaraProvider {
    public static final Logger2 LOG = new Logger2("AlsaraProviderLog");

    private AlsaraProvider() {
    }

    public static void init() {
        AlsaraManager.initDeviceIds(AlsaraManager.getInstance().getAlsara36Cache());
    }
}
