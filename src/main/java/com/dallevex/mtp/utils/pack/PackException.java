/*
 * Unchecked exception with no added state, so it can be thrown without being declared.
 */
package com.dallevex.mtp.utils.pack;

/**
 * 序列化的异常
 * 
 */
@SuppressWarnings("serial")
public class PackException extends RuntimeException {
    private static final long serialVersionUID = -4218633413237051053L;
}
