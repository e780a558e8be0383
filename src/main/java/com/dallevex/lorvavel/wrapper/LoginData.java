package com.dallevex.lorvavel.wrapper;

/**
 * Mutable login state of the signal link user; LoginInfo takes a copy of it.
 */
public final class LoginData {
    public Boolean isLogin;
    public long uid;
    public String token;
    public int tokenType;
}
