package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

import fn.JsonUtils;

import vo.f;
import vo.l_2;

public final class ExtQueryInfo {
    @SerializedName("index_key")
    public final String queryKey;
    public final String source;
    @SerializedName("ext_info")
    public final String extInfo;
    @SerializedName("jump_url")
    public final String jumpUrl;

    /**
     * queryKey and source are required and cut to 128, extInfo and jumpUrl are optional and cut to
     * 512.
     */
    public ExtQueryInfo(String queryKey, String source, String extInfo, String jumpUrl) {
        l_2.g("queryKey", queryKey);
        l_2.g("source", source);
        this.queryKey = JsonUtils.truncate(128, queryKey);
        this.source = JsonUtils.truncate(128, source);
        this.extInfo = extInfo != null ? JsonUtils.truncate(512, extInfo) : null;
        this.jumpUrl = jumpUrl != null ? JsonUtils.truncate(512, jumpUrl) : null;
    }

    /**
     * mask bit 4 drops extInfo and bit 8 drops jumpUrl; e.g. mask 12 keeps only queryKey and
     * source.
     */
    public ExtQueryInfo(String queryKey, String source, String extInfo, String jumpUrl, int mask, f marker) {
        this(queryKey, source, (mask & 4) != 0 ? null : extInfo, (mask & 8) != 0 ? null : jumpUrl);
    }


}
