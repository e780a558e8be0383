package io.bidmachine.iab.mraid;

import io.bidmachine.iab.utils.IabTimerHelper;

public final class MraidTimerCallback implements IabTimerHelper.TimerHelperCallback {

    public final MraidView view;

    public MraidTimerCallback(MraidView view) {
        this.view = view;
    }

    @Override
    public final void onTimerTick(float percent, long currentTimeMillis, long totalTimeMillis) {
        // Integer division truncates to whole seconds, for example 2500 ms becomes 2.
        int current = (int) (currentTimeMillis / 1000);
        int total = (int) (totalTimeMillis / 1000);
        if (MraidView.countDown(view) != null) {
            MraidView.countDown(view).changePercentage(percent, current, total);
        }
    }

    @Override
    public final void onTimerFinish() {
        // The countdown is detached whether or not open gets notified below.
        if (MraidView.countDown(view) != null) {
            MraidView.countDown(view).detach();
        }
        // Notifies open only once, and only when a countdown with a positive close delay was in
        // use.
        if (!MraidView.controller(view).isOpenNotified() && MraidView.isCountDownEnabled(view) && MraidView.getCloseDelay(view) > 0.0F) {
            MraidView.notifyOpen(view);
        }
    }

}
