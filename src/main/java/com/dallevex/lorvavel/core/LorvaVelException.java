/*
 * A checked exception that carries an integer error type and error code. Both are zero unless set,
 * and toString prints both.
 */
package com.dallevex.lorvavel.core;

/**
 * HySignal异常
 */
public class LorvaVelException extends Exception {

    /**
     * 异常类型
     */
    public int ErrorType = 0;
    /**
     * 错误码
     */
    public int ErrorCode = 0;

    @Override
    public final String toString() {
        return "LorvaVelException{" +
                "ErrorType=" + ErrorType +
                ", ErrorCode=" + ErrorCode +
                '}';
    }
}
