package com.dallevex.lorvavel.jce;

import java.util.ArrayList;

import jce.JceInputStream;
import jce.JceOutputStream;
import jce.JceStruct;

/**
 * The P2P group quit over the push long link (LorvaVelClient.quitP2pGroup): the group ids. The tags follow the field order (0 on): no caller shows the server's tags.
 */
public final class WSExitP2P extends JceStruct implements Cloneable {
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
