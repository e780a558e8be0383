/*
 * ValidationException subtype adding no state or behaviour of its own.
 */
package com.dallevex.mtp.data.exception;

public class NullResponseException extends ValidationException {

}
