// Stand-in for AndroidX Core's permission check (androidx.core.content.ContextCompat.checkSelfPermission,
// called here as permissions.PermissionUtils): asks the framework.
package permissions;

import android.content.Context;

public final class PermissionUtils {

    private PermissionUtils() {}

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
