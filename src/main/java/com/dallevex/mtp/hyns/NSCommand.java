/*
 * Abstract tracker whose subclasses must supply createRequest, returning a ResponseListener.
 */
package com.dallevex.mtp.hyns;

import monitor.base.AbstractTracker;

public abstract class NSCommand extends AbstractTracker {

    public abstract ResponseListener createRequest();

}
