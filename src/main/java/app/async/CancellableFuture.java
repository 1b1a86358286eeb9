/*
 * Reports cancellation by checking whether the inherited value field holds a CancelledValue
 * instance.
 */
package app.async;

public abstract class CancellableFuture extends AbstractFutureState implements DelegatingFutureBase {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledValue;
    }
}
