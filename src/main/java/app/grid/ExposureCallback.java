/*
 * Logs the exposure of one grid item through the shared AppGridCard logger. For position 3 it
 * writes "AppGridCard, exposure position: 3".
 */
package app.grid;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ExposureCallback implements Function0 {

    public final int position;

    public ExposureCallback(int position) {
        this.position = position;
    }

    @Override
    public final Object invoke() {
        AppGridCardComposables.log.log(4, "AppGridCard, exposure position: " + position);
        return Unit.INSTANCE;
    }
}
