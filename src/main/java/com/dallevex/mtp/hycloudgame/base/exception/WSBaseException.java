/*
 * Checked exception with only a no-argument constructor, so no message or cause.
 */
package com.dallevex.mtp.hycloudgame.base.exception;

public class WSBaseException extends Exception{
    public WSBaseException() {
        super();
    }
}
