// Stand-in for Guava's AbstractFuture internals (unreachable here): the members
// CancellableFuture, DelegatingFuture, UnsafeCas and DispatchRunnable use.
package app.async;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractFutureState {
    public volatile Object value;

    public boolean isCancelled() {
        return false;
    }

    public void afterDone() {
    }

    public String pendingToString() {
        return null;
    }

    public boolean setFuture(ListenableFuture future) {
        return false;
    }

    public Throwable getFailure() {
        return null;
    }
}
