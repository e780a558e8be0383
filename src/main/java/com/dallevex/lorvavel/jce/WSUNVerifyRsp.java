package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The answer to an unverify request: its message, at tag 0 (SafeParcelCreators reads it so; ReplyTask takes an empty one as a failure). The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSUNVerifyRsp extends JceStruct implements Cloneable {
    public String sMsg = "";

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.sMsg = jceInputStream.readString(this.sMsg, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 0);
        }
    }
}
