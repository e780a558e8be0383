package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The user info update (cmd 33) that the signal client sends when a link comes up or the guid
 * changes (UpdateUserInfoTask): the push message id report ratio, the app source, ack support and
 * the guid. The tags follow the order in which the callers fill the fields (0 to 3): no caller
 * shows the server's tags.
 */
public final class WSUpdateUserInfoReq extends JceStruct implements Cloneable {
    public int iReportMsgIdRatio;
    public String sAppSrc = "";
    public int iSupportAck;
    public String sGuid = "";

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iReportMsgIdRatio = jceInputStream.read(this.iReportMsgIdRatio, 0, false);
        this.sAppSrc = jceInputStream.readString(this.sAppSrc, 1, false);
        this.iSupportAck = jceInputStream.read(this.iSupportAck, 2, false);
        this.sGuid = jceInputStream.readString(this.sGuid, 3, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReportMsgIdRatio, 0);
        if (this.sAppSrc != null) {
            jceOutputStream.write(this.sAppSrc, 1);
        }
        jceOutputStream.write(this.iSupportAck, 2);
        if (this.sGuid != null) {
            jceOutputStream.write(this.sGuid, 3);
        }
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        StringBuilder padding = new StringBuilder();
        for (int j = 0; j < indent; j++) {
            padding.append('\t');
        }
        String pad = padding.toString();
        sb.append(pad).append("iReportMsgIdRatio: ").append(this.iReportMsgIdRatio).append('\n');
        sb.append(pad).append("sAppSrc: ").append(this.sAppSrc).append('\n');
        sb.append(pad).append("iSupportAck: ").append(this.iSupportAck).append('\n');
        sb.append(pad).append("sGuid: ").append(this.sGuid).append('\n');
    }
}
