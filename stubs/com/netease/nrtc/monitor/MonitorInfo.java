/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): call monitor counters. */
package com.netease.nrtc.monitor;

public class MonitorInfo {
    public int cpuUsage;
    public int memoryUsage;
}
