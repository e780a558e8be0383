// Stand-in for the Qsea device-id SDK's collection strategy (com.ixtatix.qsea, not served by Maven
// Central): which device fields the SDK may read; the stand-in only records the switches.
package com.ixtatix.qsea.strategy.terminal;

public interface ITerminalStrategy {
    ITerminalStrategy enableIMEI(boolean enable);

    ITerminalStrategy enableIMSI(boolean enable);

    ITerminalStrategy enableAndroidId(boolean enable);

    ITerminalStrategy enableMAC(boolean enable);

    ITerminalStrategy enableCid(boolean enable);

    ITerminalStrategy enableProcessInfo(boolean enable);

    ITerminalStrategy enableAudit(boolean enable);
}
