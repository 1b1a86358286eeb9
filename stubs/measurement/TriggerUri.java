// Stand-in for Firebase measurement's trigger URI record (unreachable here).
package measurement;

public class TriggerUri {
    public int source;
    public long timestamp;
    public String uri;
}
