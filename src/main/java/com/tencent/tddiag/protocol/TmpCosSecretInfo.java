package com.tencent.tddiag.protocol;

/** The temporary storage credentials an upload is signed with, and when they expire. */
public final class TmpCosSecretInfo {
    public String secretId;
    public String secretKey;
    public String securityToken;
    public long expiredTime;
}
