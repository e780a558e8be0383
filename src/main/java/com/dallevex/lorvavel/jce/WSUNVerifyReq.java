package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The unverify request of a link (VerifySettings.logUnVerifyResult logs its answer): the user's uid. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSUNVerifyReq extends JceStruct implements Cloneable {
    public long lUid;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
    }
}
