/*
 * Empty checked exception with no state of its own, so any method that throws it must declare or
 * catch it.
 */
package com.dallevex.mtp.utils;

@SuppressWarnings("serial")
public class Reflect$ReflectException extends Exception {}
