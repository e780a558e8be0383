package com.dallevex.lorvavel.jce;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The push long link's trace notice: the trace level, at tag 0 (SafeParcelCreators reads it so). The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSTraceInfoNotify extends JceStruct implements Cloneable {
    public int iTraceLevel;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iTraceLevel = jceInputStream.read(this.iTraceLevel, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTraceLevel, 0);
    }
}
