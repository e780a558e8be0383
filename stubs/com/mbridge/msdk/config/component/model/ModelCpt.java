package com.mbridge.msdk.config.component.model;

/**
 * Stand-in for the Mintegral (MBridge) SDK's ModelCpt (the ad SDK is not served and not rebuilt):
 * the two steps app.cpt.CptTask posts for a model; they hold no ad and do nothing here.
 */
public class ModelCpt {
    public static void f(ModelCpt cpt) {
    }

    public static void g(ModelCpt cpt) {
    }
}
