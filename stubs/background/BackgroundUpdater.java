// Stand-in for the host game's background updater (unreachable here): its view.
package background;

public class BackgroundUpdater {
    public BitmapBackgroundView view;
}
