/*
 * Exception subclass with no message or cause, built only through its no-argument constructor.
 */
package com.jalravia.walle

public class IdNotFoundException : Exception()
