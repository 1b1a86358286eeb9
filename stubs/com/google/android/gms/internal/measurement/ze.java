// Stand-in for the merged library class ze in its Adjust role (unreachable here): the holder whose d is the
// AsyncTaskExecutor that DispatchRunnable kind 20 calls back.
package com.google.android.gms.internal.measurement;

public class ze {
    public Object d;
}
