// Stand-in for Firebase measurement's screen record (unreachable here).
package measurement;

public class ScreenRecord {
    public long id;
    public String name;
    public String referrerName;
}
