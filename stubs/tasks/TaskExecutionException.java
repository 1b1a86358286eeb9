// Stand-in for Play services Tasks' RuntimeExecutionException (unreachable here).
package tasks;

public class TaskExecutionException extends RuntimeException {
}
