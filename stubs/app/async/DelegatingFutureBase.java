// Stand-in for Guava's AbstractFuture.Trusted marker interface (unreachable here).
package app.async;

public interface DelegatingFutureBase {
}
