package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The push long link's notice that a P2P group closed: its group id. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSP2PCloseNotify extends JceStruct implements Cloneable {
    public String sGroupId = "";

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.sGroupId = jceInputStream.readString(this.sGroupId, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.sGroupId != null) {
            jceOutputStream.write(this.sGroupId, 0);
        }
    }
}
