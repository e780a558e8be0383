// Stand-in for the Vungle ads SDK's log entry that goes with a metric (tasks.TimestampTask kind 0).
package com.vungle.ads.internal.util;

public class s {
}
