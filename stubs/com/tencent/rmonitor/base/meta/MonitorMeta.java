// Stand-in: the RMonitor performance SDK's base of monitor metadata records (zennenix.LooperMeta
// extends it). The SDK is not rebuilt: the base holds nothing of its own.
package com.tencent.rmonitor.base.meta;

public class MonitorMeta {
}
