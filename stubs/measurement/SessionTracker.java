// Stand-in for Firebase measurement's session tracker (unreachable here).
package measurement;

public class SessionTracker {
    public Object app;
}
