// Stand-in for Adjust's TimerCycle state (unreachable here): what its tick (e_2 kind 17) reads.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

public class TimerCycle {
    public ILogger logger;
    public String name;
    public Runnable command;
}
