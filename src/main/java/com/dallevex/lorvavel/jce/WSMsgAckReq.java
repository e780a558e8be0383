package com.dallevex.lorvavel.jce;

import java.util.ArrayList;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The push ack request (cmd 35): the ids of the push messages received, as a list of longs at
 * tag 0. AckPushTask and AckPushRunnable fill vMsgId and send toByteArray() as the body.
 */
public final class WSMsgAckReq extends JceStruct implements Cloneable {
    public ArrayList<Long> vMsgId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.vMsgId = jceInputStream.readLongList(this.vMsgId, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.vMsgId != null) {
            jceOutputStream.write(this.vMsgId, 0);
        }
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        for (int j = 0; j < indent; j++) {
            sb.append('\t');
        }
        sb.append("vMsgId: ").append(this.vMsgId).append('\n');
    }
}
