/*
 * Abstract delegate base whose subclasses supply the LinkListener for link callbacks.
 */
package com.dallevex.mtp.hyns;

import app.base.DelegateBase;

public abstract class LinkSessionBase extends DelegateBase {

    public abstract LinkListener getCallback();

}
