package com.tencent.tddiag.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks ClientInfo.platform as one of the SDK's platform codes (1: Android). */
@Retention(RetentionPolicy.SOURCE)
public @interface PlatformType {
}
