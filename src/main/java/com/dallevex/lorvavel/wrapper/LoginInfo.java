/*
 * Copies login state from a LoginData into public fields and renders it as one comma-separated
 * text line.
 */
package com.dallevex.lorvavel.wrapper;

public final class LoginInfo {
    public Boolean isLogin;
    public long    uid;
    public String  token;
    public int     tokenType;

    /**
     * A null data throws NullPointerException on the first field read; the Boolean isLogin is
     * copied as-is, so null survives.
     */
    public LoginInfo(LoginData data) {
        this.isLogin   = data.isLogin;
        this.uid       = data.uid;
        this.token     = data.token;
        this.tokenType = data.tokenType;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("isLogin: ");
        // Checks null first because using a null Boolean as the condition would unbox it and throw
        // NullPointerException.
        builder.append(this.isLogin == null ? "null" : this.isLogin ? "true" : "false");
        builder.append(", ");
        builder.append("uid: ");
        builder.append(this.uid);
        builder.append(", ");
        builder.append("token: ");
        builder.append(this.token);
        builder.append(", ");
        builder.append("tokenType: ");
        builder.append(this.tokenType);
        return builder.toString();
    }
}
