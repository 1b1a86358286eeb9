// Stand-in for the host game's graphic selection activity (unreachable here).
package com.studioplusultra.projectblast;

import android.app.Activity;

public class ProjectBlastGraphicSelectionActivity extends Activity {
    public static int DEFAULT_VALUE;
}
