package com.dallevex.mtp.hyns;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation carrying a class value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {
    /**
     * Retained at runtime so reflection can read the bound class.
     */
    Class value();
}
