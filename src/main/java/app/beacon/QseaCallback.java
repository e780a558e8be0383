package app.beacon;

import com.ixtatix.qsea.sdk.IAsyncQseaListener;
import com.ixtatix.qsea.sdk.Qsea;
import com.tencent.beacon.event.open.BeaconReport;


/**
 * Qsea async callback dispatcher.
 */
public final class QseaCallback implements IAsyncQseaListener {

    /** 0 = Beacon init callback; any other value hands the Alsara to alsara.AlsaraManager.updateAlsara. */
    public final int kind;

    public QseaCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onQseaDispatch(Qsea qsea) {
        // Kind 0 also pushes the ids into BeaconReport and saves them; a null result is dropped
        // silently in both branches.
        if (kind == 0) {
            // Beacon init callback: log id, setAlsara + persist.
            if (qsea == null) {
                return;
            }
            BeaconApi.LOG.debug("id -" + qsea.getQsea36());
            // setAlsara and saveAlsara both take the 16 form first, then the 36 form.
            BeaconReport.getInstance().setAlsara(qsea.getQsea16(), qsea.getQsea36());
            AlsaraManager.getInstance().saveAlsara(qsea.getQsea16(), qsea.getQsea36());
            BeaconApi.LOG.debug("get alsara: " + qsea.getQsea36());
        } else {
            if (qsea != null) {
                alsara.AlsaraManager.getInstance().updateAlsara(qsea.getQsea16(), qsea.getQsea36());
            }
        }
    }
}
