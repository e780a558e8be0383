package com.dallevex.mtp.hyns;

import app.base.DelegateBase;

/**
 * The long-link (LorvaVel) delegate: RequestTypeUtil tells its requests (type 3, raw ones 4) from
 * those of the other delegates (type 2).
 */
public abstract class LorvaVelDelegate extends DelegateBase {
}
