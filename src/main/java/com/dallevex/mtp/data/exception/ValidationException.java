/*
 * DataException subtype with no members, extended by NullResponseException.
 */
package com.dallevex.mtp.data.exception;

public class ValidationException extends DataException {
}
