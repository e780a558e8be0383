/*
 * Produces, on demand, a log message about one ad response. Kind picks among the response's
 * lifecycle messages (expire, destroy, attach, release, detach, cache), its ad callback events
 * (load, shown, impression, click, finish, close, expire, destroy), and remove, store or receive
 * entries. The text is built only when get() is called.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdResponseLazyValue implements LazyValue {

    public final int kind;
    public final AdResponse response;

    public AdResponseLazyValue(int kind, AdResponse response) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        final AdResponse response = this.response;
        // Kinds 0 to 15 delegate to static formatters, and 16 and 17 format remove and store
        // entries inline. Every other kind, including negatives, yields the receive message; for
        // example, kind 18 gives "receive - " followed by the response's toString.
        switch (kind) {
            case 0:
                return AdObjectImpl.responseMessage(response);
            case 1:
                return AdRequest.responseMessage(response);
            case 2:
                return AdResponse.expiredMessage(response);
            case 3:
                return AdResponse.destroyMessage(response);
            case 4:
                return AdResponse.attachMessage(response);
            case 5:
                return AdResponse.releaseMessage(response);
            case 6:
                return AdResponse.detachMessage(response);
            case 7:
                return AdResponse.cacheMessage(response);
            case 8:
                return AdResponseAdProcessCallback.loadSuccessMessage(response);
            case 9:
                return AdResponseAdProcessCallback.shownMessage(response);
            case 10:
                return AdResponseAdProcessCallback.impressionMessage(response);
            case 11:
                return AdResponseAdProcessCallback.clickedMessage(response);
            case 12:
                return AdResponseAdProcessCallback.finishedMessage(response);
            case 13:
                return AdResponseAdProcessCallback.closedMessage(response);
            case 14:
                return AdResponseAdProcessCallback.expiredMessage(response);
            case 15:
                return AdResponseAdProcessCallback.destroyedMessage(response);
            case 16:
                return String.format("remove - %s", response);
            case 17:
                return String.format("store - %s", response);
            default:
                return String.format("receive - %s", response);
        }
    }
}
