package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import hosts.HostResult;
import hosts.HostsChangeListener;

/**
 * Calls on this interface are served by NSDnsProtocol, the class named in the binding annotation.
 */
@Bind(NSDnsProtocol.class)
public interface NSDnsApi {
    /**
     * 同步方式获取域名解析
     * @param szHostName 域名
     * @param timeOut    超时时间
     * @return 获取到的ip列表
     */
    String[] getHostByName(String szHostName, long timeOut, boolean needDetect);
    /**
     * Same lookup as getHostByName, but the answer comes back as a HostResult rather than a bare
     * string array.
     */
    HostResult getHostWithSource(String szHostName, long timeOut, boolean needDetect);
    /**
     * Batch lookup; the returned map is keyed by host name, one entry per resolved name.
     */
    Map<String, String[]> getHostByNames(ArrayList<String> hostNames, long timeOut, boolean needDetect);
    Map<String, HostResult> getHostByNamesWithSource(ArrayList<String> hostNames, long timeOut, boolean needDetect);
    boolean addHostsChangeListener(HostsChangeListener listener);
    boolean removeHostsChangeListener(HostsChangeListener listener);

    /**
     * Remove dns cache by ip addresses
     *
     * @param ips ip addresses to be removed.
     * @return if succeed
     */
    boolean removeIps(List<String> ips);
}
