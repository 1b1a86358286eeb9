// Stand-in for AndroidX core's font request holder (unreachable here): its callback.
package fontloading;

public class FontRequestHolder {
    public Object callback;
}
