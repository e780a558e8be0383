// Stand-in for the Qsea device-id SDK's terminal strategy (com.ixtatix.qsea, not served by Maven
// Central): which device fields the SDK may collect. Each enable* switch is kept and read back by
// the boolean getters; the stand-in collects no device field, so the field getters answer "".
package com.ixtatix.qsea.y;

import com.ixtatix.qsea.strategy.terminal.ITerminalStrategy;

public class a_2 implements ITerminalStrategy {
    private volatile boolean imei = true;
    private volatile boolean imsi = true;
    private volatile boolean androidId = true;
    private volatile boolean mac = true;
    private volatile boolean cid = true;
    private volatile boolean processInfo = true;
    private volatile boolean audit = true;

    @Override
    public ITerminalStrategy enableIMEI(boolean enable) {
        imei = enable;
        return this;
    }

    @Override
    public ITerminalStrategy enableIMSI(boolean enable) {
        imsi = enable;
        return this;
    }

    @Override
    public ITerminalStrategy enableAndroidId(boolean enable) {
        androidId = enable;
        return this;
    }

    @Override
    public ITerminalStrategy enableMAC(boolean enable) {
        mac = enable;
        return this;
    }

    @Override
    public ITerminalStrategy enableCid(boolean enable) {
        cid = enable;
        return this;
    }

    @Override
    public ITerminalStrategy enableProcessInfo(boolean enable) {
        processInfo = enable;
        return this;
    }

    @Override
    public ITerminalStrategy enableAudit(boolean enable) {
        audit = enable;
        return this;
    }

    // Collected device fields (none here).
    public String a() {
        return "";
    }

    public String b() {
        return "";
    }

    public String c() {
        return "";
    }

    public String d() {
        return "";
    }

    public String e() {
        return "";
    }

    public String f() {
        return "";
    }

    public String g() {
        return "";
    }

    public String h() {
        return "";
    }

    // Collection switches.
    public boolean i() {
        return imei;
    }

    public boolean j() {
        return imsi;
    }

    public boolean k() {
        return androidId;
    }

    public boolean l() {
        return mac;
    }

    public boolean m() {
        return cid;
    }

    public boolean n() {
        return processInfo;
    }

    public boolean o() {
        return audit;
    }

    /** Whether any device field may be collected. */
    public boolean p() {
        return imei || imsi || androidId || mac || cid || processInfo;
    }
}
