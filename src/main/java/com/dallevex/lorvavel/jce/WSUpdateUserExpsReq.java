package com.dallevex.lorvavel.jce;

import java.util.Map;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The user experiments update (cmd 23) that the signal wrapper sends on the default channels
 * (SignalTask kind 0, SignalUpdateTask): the experiment names and values, as a map of strings at
 * tag 0 (its only field; no caller shows the server's tag).
 */
public final class WSUpdateUserExpsReq extends JceStruct implements Cloneable {
    public Map<String, String> mExps;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.mExps = jceInputStream.readStringMap(this.mExps, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.mExps != null) {
            jceOutputStream.write(this.mExps, 0);
        }
    }

    @Override
    public final void display(StringBuilder sb, int indent) {
        for (int j = 0; j < indent; j++) {
            sb.append('\t');
        }
        sb.append("mExps: ").append(this.mExps).append('\n');
    }
}
