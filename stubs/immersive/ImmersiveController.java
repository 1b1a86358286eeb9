// Stand-in for the host game's immersive-mode controller (unreachable here): its activity.
package immersive;

import android.app.Activity;

public class ImmersiveController {
    public Activity activity;
}
