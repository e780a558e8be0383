package com.dallevex.mtp.dynamicconfig.protocol;

import ng.b_2;
import ng.c_2;
import ng.d_2;

/**
 * The config center's answer to GetConfigReq (ConfigCenter.getConfig). No caller reads a field of
 * it, so it holds none: reading skips the answer's fields and writing writes none.
 */
public class GetConfigRsp extends d_2 {
    @Override
    public void readFrom(b_2 in) {
    }

    @Override
    public void writeTo(c_2 out) {
    }
}
