/*
 * Logger that prefixes a built message with "(TEST MODE) " while the core singleton's testMode
 * flag is set, checking the flag on each call, and otherwise returns the base message unchanged.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;
import io.bidmachine.utils.log.DefaultLoggerInstance;

public final class TestModeLogger extends DefaultLoggerInstance {

    public TestModeLogger(String str) {
        super(str);
    }

    @Override
    public String buildMessage(Object obj, String str, LazyValue lazyValue, Throwable throwable) {
        String buildMessage = super.buildMessage(obj, str, lazyValue, throwable);
        if (!BidMachineCore.getInstance().testMode) {
            return buildMessage;
        }
        return "(TEST MODE) " + buildMessage;
    }

}
