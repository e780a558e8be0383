/*
 * Builds a log message for a bid token only when it is asked for. Mode 0 gives the token id, and
 * any other mode reports the token as expired along with its id.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

import strings.StringConcat;

public final class BidTokenLogMessage implements LazyValue {
    public final int mode;
    public final BidToken token;

    public BidTokenLogMessage(BidToken bidToken, int i) {
        this.mode = i;
        this.token = bidToken;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                BidToken bidToken = this.token;
                return StringConcat.concat("BidTokenId - ", bidToken.getId());
            default:
                BidToken bidToken2 = this.token;
                return StringConcat.concat("BidToken expired - ", bidToken2.getId());
        }
    }
}
