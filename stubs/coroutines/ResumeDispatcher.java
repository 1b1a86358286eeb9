// Stand-in for kotlinx-coroutines' CoroutineDispatcher as a type (unreachable here).
package coroutines;

public abstract class ResumeDispatcher {
}
