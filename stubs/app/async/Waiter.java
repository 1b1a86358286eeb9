// Stand-in for Guava's AbstractFuture.Waiter node (unreachable here).
package app.async;

public final class Waiter {
}
