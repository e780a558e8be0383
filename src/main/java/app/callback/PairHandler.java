/*
 * Abstract callback that receives two RequestBase objects in one handle call.
 */
package app.callback;

import app.request2.RequestBase;

public abstract class PairHandler
{
    public abstract void handle(RequestBase first, RequestBase second);
}
