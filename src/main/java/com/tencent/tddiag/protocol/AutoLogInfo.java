/*
 * Describes one automatically collected log for serialization: a required label, an optional
 * summary, and an optional list of query index entries written under the key index_map_infos.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AutoLogInfo {
    public String label;
    public String summary;

    @SerializedName("index_map_infos")
    public List<ExtQueryInfo> queryInfoList;

    public AutoLogInfo(String label, String summary, List<ExtQueryInfo> queryInfoList) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.summary = summary;
        this.queryInfoList = queryInfoList;
    }
}
