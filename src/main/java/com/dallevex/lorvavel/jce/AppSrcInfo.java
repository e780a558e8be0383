package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The app source the signal client reports (WSUpdateUserInfoReq's sAppSrc), as its own struct. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class AppSrcInfo extends JceStruct implements Cloneable {
    public String sAppSrc = "";

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.sAppSrc = jceInputStream.readString(this.sAppSrc, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.sAppSrc != null) {
            jceOutputStream.write(this.sAppSrc, 0);
        }
    }
}
