/*
 * Marks a parse failure tied to JSON, adding nothing beyond ParseException.
 */
package com.dallevex.mtp.data.exception;

public class JsonParseException extends ParseException {
}
