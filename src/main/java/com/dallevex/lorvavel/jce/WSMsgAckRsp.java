package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The push ack response (the answer to WSMsgAckReq): its result code iRet as an optional int at
 * tag 0. app.push.MultiAdapter parses it and logs iRet.
 */
public final class WSMsgAckRsp extends JceStruct implements Cloneable {
    public int iRet;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        for (int j = 0; j < indent; j++) {
            sb.append('\t');
        }
        sb.append("iRet: ").append(this.iRet).append('\n');
    }
}
