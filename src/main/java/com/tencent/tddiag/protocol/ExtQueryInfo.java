/*
 * Carries one index entry for a log query and truncates each string on construction, which keeps
 * every serialized field bounded in length.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExtQueryInfo {
    @SerializedName("index_key")
    public final String queryKey;
    public final String source;
    @SerializedName("ext_info")
    public final String extInfo;
    @SerializedName("jump_url")
    public final String jumpUrl;

    public ExtQueryInfo(String queryKey, String source, String extInfo, String jumpUrl) {
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        Intrinsics.checkNotNullParameter(source, "source");
        // take keeps the first n characters: a 200-character key becomes its first 128, while
        // shorter strings are kept whole.
        this.queryKey = StringsKt.take(queryKey, 128);
        this.source = StringsKt.take(source, 128);
        // An optional field stays null when null; otherwise it is cut to 512 characters.
        this.extInfo = extInfo != null ? StringsKt.take(extInfo, 512) : null;
        this.jumpUrl = jumpUrl != null ? StringsKt.take(jumpUrl, 512) : null;
    }

    public ExtQueryInfo(String queryKey, String source, String extInfo, String jumpUrl, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask replaces extInfo with null and bit 8 replaces jumpUrl, so mask 12 yields
        // both as null. Other bits have no effect here.
        this(queryKey, source, (mask & 4) != 0 ? null : extInfo, (mask & 8) != 0 ? null : jumpUrl);
    }


}
