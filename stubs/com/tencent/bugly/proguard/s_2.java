// Stand-in for a Bugly crash SDK internal (com.tencent.bugly.proguard) that the served
// crashreport library does not have under this name: the shared helper app.monitor.SharedHolder
// makes once when it loads; its callers call no member of it.
package com.tencent.bugly.proguard;

public final class s_2 {
}
