// Stand-in for the Play services measurement engine's install-referrer query (play-services-measurement
// is not served), run on the engine's worker once the Play Store service is bound: asks it for this
// package's referrer details, keeps the answer on the holder (a null answer is logged), then unbinds.
package tasks;

import android.os.Bundle;

import app.referrer.AppComponents;
import app.referrer.LeakConfig;
import app.referrer.Logger2;

import com.google.android.gms.internal.measurement.k0_2;

import install.ReferrerHolder;

public final class ReferrerCallback implements Runnable {
    public final LeakConfig connection;
    public final k0_2 service;
    public final LeakConfig unbindConnection;

    public ReferrerCallback(LeakConfig connection, k0_2 service, LeakConfig unbindConnection) {
        this.connection = connection;
        this.service = service;
        this.unbindConnection = unbindConnection;
    }

    @Override
    public void run() {
        ReferrerHolder holder = (ReferrerHolder) connection.owner;
        Logger2 logger = ((AppComponents) holder.components).logger;
        try {
            Bundle args = new Bundle();
            args.putString("package_name", holder.context.getPackageName());
            Bundle answer = service.c(args);
            if (answer == null) {
                logger.error.log("Install Referrer Service returned a null response");
            } else {
                holder.referrer = answer;
            }
        } catch (Exception e) {
            logger.error.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
        } finally {
            try {
                holder.context.unbindService(unbindConnection);
            } catch (IllegalArgumentException ignored) {
                // Already unbound.
            }
        }
    }
}
