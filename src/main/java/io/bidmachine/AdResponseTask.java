/*
 * Runnable that applies one lifecycle step to an AdResponse: type 0 passes it to
 * AdResponse.handleExpired, and any other type passes it to AdResponse.handleReleased.
 */
package io.bidmachine;

public final class AdResponseTask implements Runnable {

    public final AdResponse response;
    public final int type;

    public AdResponseTask(int type, AdResponse response) {
        this.type = type;
        this.response = response;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                AdResponse.handleExpired(response);
                break;
            default:
                AdResponse.handleReleased(response);
                break;
        }
    }

}
