package com.dallevex.lorvavel.jce;

import java.util.ArrayList;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The group sync request of the push long link (GroupRegistry.reRegisterGroupsIfNeed): the registered group ids. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSSyncGroupReq extends JceStruct implements Cloneable {
    public ArrayList<String> vGroupId;

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.vGroupId = jceInputStream.readStringList(this.vGroupId, 0, false);
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.vGroupId != null) {
            jceOutputStream.writeStringList(this.vGroupId, 0);
        }
    }
}
