// Stand-in for Adjust's TimerOnce state (unreachable here): what its tick (e_2 kind 18) reads.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

public class TimerOnce {
    public ILogger logger;
    public String name;
    public Runnable command;
    public Object waitingTask;
}
