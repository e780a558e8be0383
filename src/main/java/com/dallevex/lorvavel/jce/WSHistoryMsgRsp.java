package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The answer to a history message pull (WSHistoryMsgReq): its result code and the last message id. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSHistoryMsgRsp extends JceStruct implements Cloneable {
    public int iResCode;
    public long lLastMsgId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iResCode = jceInputStream.read(this.iResCode, 0, false);
        this.lLastMsgId = jceInputStream.read(this.lLastMsgId, 1, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResCode, 0);
        jceOutputStream.write(this.lLastMsgId, 1);
    }
}
