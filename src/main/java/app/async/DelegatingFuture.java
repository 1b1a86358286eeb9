/*
 * A future that completes from another ListenableFuture. run passes the stored delegate to
 * setFuture, and afterDone clears the field so the finished future no longer refers to it.
 */
package app.async;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingFuture extends CancellableFuture implements Runnable {
    /**
     * Null after completion; run and pendingToString both skip their work when it is null.
     */
    public ListenableFuture delegate;

    @Override
    public final void afterDone() {
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        // Read once into a local so that afterDone clearing the field cannot null it between the
        // check and its use.
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            String valueOf = String.valueOf(listenableFuture);
            // Capacity 11 is the 10 characters of "delegate=[" plus 1 for the closing bracket.
            StringBuilder sb = new StringBuilder(valueOf.length() + 11);
            sb.append("delegate=[");
            sb.append(valueOf);
            sb.append("]");
            return sb.toString();
        }
        return null;
    }

    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            setFuture(listenableFuture);
        }
    }
}
