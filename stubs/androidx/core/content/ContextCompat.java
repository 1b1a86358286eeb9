// Stand-in for AndroidX Core (androidx.core.content.ContextCompat): the permission check, asked of the
// framework.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    protected ContextCompat() {}

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
