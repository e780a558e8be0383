package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * One message of a group push batch (core.PushDispatchRunnable, type 22): its uri, body and
 * message id. The tags follow the order in which the caller reads the fields (0 to 2): no caller
 * shows the server's tags.
 */
public final class WSMsgItem extends JceStruct implements Cloneable {
    public long iUri;
    public byte[] sMsg;
    public long lMsgId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iUri = jceInputStream.read(this.iUri, 0, false);
        this.sMsg = jceInputStream.read(this.sMsg, 1, false);
        this.lMsgId = jceInputStream.read(this.lMsgId, 2, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUri, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        jceOutputStream.write(this.lMsgId, 2);
    }
}
