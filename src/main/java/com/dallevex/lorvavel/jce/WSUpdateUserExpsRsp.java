package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The answer to a user experiments update: the result code at tag 0 (as the parcel creators read
 * it).
 */
public final class WSUpdateUserExpsRsp extends JceStruct implements Cloneable {
    public int iResCode;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iResCode = jceInputStream.read(this.iResCode, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResCode, 0);
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        for (int j = 0; j < indent; j++) {
            sb.append('\t');
        }
        sb.append("iResCode: ").append(this.iResCode).append('\n');
    }
}
