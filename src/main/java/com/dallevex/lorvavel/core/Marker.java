package com.dallevex.lorvavel.core;

/**
 * Has no members, so implementing it adds no behavior.
 */
public interface Marker {}
