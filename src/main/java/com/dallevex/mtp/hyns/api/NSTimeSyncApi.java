/*
 * Declares synchronized-time queries for max offset, epoch time and locale-formatted time, plus
 * adding and removing time-adjust listeners typed as CallFactory.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.protocol.NSTimeSyncProtocol;

import java.util.Locale;

import lorvavel.transport.CallFactory;

@Bind(NSTimeSyncProtocol.class)
public interface NSTimeSyncApi {
    long getCurrentMaxOffset();

    long getEpochTime();

    String getFormattedTime(Locale locale);

    boolean addTimeAdjustListener(CallFactory observer);

    boolean removeTimeAdjustListener(CallFactory observer);
}
