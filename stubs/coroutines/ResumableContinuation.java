// Stand-in for kotlinx-coroutines' CancellableContinuation in the one-argument form DispatchRunnable kinds 2 and
// 3 call (unreachable here).
package coroutines;

public interface ResumableContinuation {
    void resumeUndispatched(ResumeDispatcher dispatcher);
}
