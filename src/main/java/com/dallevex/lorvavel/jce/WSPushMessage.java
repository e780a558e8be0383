package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * One push message of the long link (core.PushDispatchRunnable, type 7): its uri, body, group and
 * message id. The tags follow the order in which the caller reads the fields (0 to 3): no caller
 * shows the server's tags.
 */
public final class WSPushMessage extends JceStruct implements Cloneable {
    public long iUri;
    public byte[] sMsg;
    public String sGroupId = "";
    public long lMsgId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iUri = jceInputStream.read(this.iUri, 0, false);
        this.sMsg = jceInputStream.read(this.sMsg, 1, false);
        this.sGroupId = jceInputStream.readString(this.sGroupId, 2, false);
        this.lMsgId = jceInputStream.read(this.lMsgId, 3, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUri, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
        if (this.sGroupId != null) {
            jceOutputStream.write(this.sGroupId, 2);
        }
        jceOutputStream.write(this.lMsgId, 3);
    }
}
