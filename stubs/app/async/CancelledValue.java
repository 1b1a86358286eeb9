// Stand-in for Guava's AbstractFuture.Cancellation value (unreachable here).
package app.async;

public final class CancelledValue {
}
