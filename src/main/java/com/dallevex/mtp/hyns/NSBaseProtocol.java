package com.dallevex.mtp.hyns;

/**
 * A protocol turns an API interface into the object that serves its calls (accept, get of
 * ServiceHandler); the NS*Protocol family and RetrofitProtocol extend it, so that they are handlers
 * of the service registry like the HTTP protocols (NSHttpProtocol).
 */
public abstract class NSBaseProtocol extends ServiceHandler {
}
