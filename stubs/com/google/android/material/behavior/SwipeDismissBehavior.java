// Stand-in for Material's SwipeDismissBehavior (unreachable here): its drag helper.
package com.google.android.material.behavior;

import dragging.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
}
