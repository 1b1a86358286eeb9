// Stand-in for Adjust's AsyncTaskExecutor (unreachable here): the result callback DispatchRunnable kind 20 calls.
package com.adjust.sdk.scheduler;

public class AsyncTaskExecutor {
    public void onPostExecute(Object result) {
    }
}
