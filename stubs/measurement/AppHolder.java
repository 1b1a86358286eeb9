// Stand-in for Firebase measurement's lifecycle-callback owner (unreachable here).
package measurement;

public class AppHolder {
    public Object app;
}
