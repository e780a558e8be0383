/*
 * Carries one int result, iValidate, as a JCE structure: readFrom and writeTo move it under tag 0,
 * so both must keep that tag for a message to round-trip. display prints it as one tab-indented
 * "iValidate: value" line, and equals matches only objects of exactly this class with the same
 * value.
 */
package com.dallevex.lorvavel.jce;

import jce.JceConstants;
import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

public final class WSVerifyHuyaTokenRsp extends JceStruct implements Cloneable {
    public int iValidate;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        for (int j = 0; j < indent; j++) {
            sb.append('\t');
        }
        sb.append("iValidate");
        sb.append(": ");
        sb.append(this.iValidate);
        sb.append('\n');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && WSVerifyHuyaTokenRsp.class == obj.getClass()) {
            int constant = JceConstants.VALUE;
            return this.iValidate == ((WSVerifyHuyaTokenRsp) obj).iValidate;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as optional and passes the current value as the default, so when the tag is
        // absent iValidate keeps what it had, which is 0 for a new object.
        this.iValidate = jceInputStream.read(this.iValidate, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iValidate, 0);
    }
}
