package com.qq.e.comm.managers;

/** Stand-in for the Tencent GDT ad SDK (GDTAdSdk; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class GDTAdSdk {
}
