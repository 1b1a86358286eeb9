// Stand-in for AndroidX Core's permission check (androidx.core.content.ContextCompat.checkSelfPermission,
// called here as permissions.PermissionUtils): hands on to ContextCompat.
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {}

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
