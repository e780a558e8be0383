package com.dallevex.lorvavel.jce;

import java.util.ArrayList;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The history message pull over the push long link (wrapper.HistoryMsgHelper, P2pExitTask's pull):
 * by the user's uid, or by the registered group ids, from the last message id on. The tags follow
 * the order in which the caller fills the fields (0 to 2): no caller shows the server's tags.
 */
public final class WSHistoryMsgReq extends JceStruct implements Cloneable {
    public long lUid;
    public ArrayList<String> vGroupId;
    public long lLastMsgId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.vGroupId = jceInputStream.readStringList(this.vGroupId, 1, false);
        this.lLastMsgId = jceInputStream.read(this.lLastMsgId, 2, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        if (this.vGroupId != null) {
            jceOutputStream.writeStringList(this.vGroupId, 1);
        }
        jceOutputStream.write(this.lLastMsgId, 2);
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        StringBuilder padding = new StringBuilder();
        for (int j = 0; j < indent; j++) {
            padding.append('\t');
        }
        String pad = padding.toString();
        sb.append(pad).append("lUid: ").append(this.lUid).append('\n');
        sb.append(pad).append("vGroupId: ").append(this.vGroupId).append('\n');
        sb.append(pad).append("lLastMsgId: ").append(this.lLastMsgId).append('\n');
    }
}
