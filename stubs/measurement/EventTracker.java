// Stand-in for Firebase measurement's event tracker (unreachable here).
package measurement;

public class EventTracker {
    public Object app;
}
