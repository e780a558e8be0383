package com.dallevex.lorvavel.jce;

import java.util.ArrayList;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The answer to a group registration (GroupRegistry.registerGroup): its result code and the group ids. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSRegisterGroupRsp extends JceStruct implements Cloneable {
    public int iResCode;
    public ArrayList<String> vGroupId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.iResCode = jceInputStream.read(this.iResCode, 0, false);
        this.vGroupId = jceInputStream.readStringList(this.vGroupId, 1, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResCode, 0);
        if (this.vGroupId != null) {
            jceOutputStream.writeStringList(this.vGroupId, 1);
        }
    }
}
