// Stand-in for AndroidX Activity's permission contract (ActivityResultContracts.RequestPermission,
// called here as androidx.fragment.app.RequestPermissionContract): asks for one permission; the
// answer is whether it was granted.
package androidx.fragment.app;

import android.content.pm.PackageManager;

public final class RequestPermissionContract {

    public RequestPermissionContract(int kind) {}

    public String[] createRequest(String permission) {
        return new String[] {permission};
    }

    /** No answer (a dismissed request) counts as not granted. */
    public Boolean parseResult(int[] grantResults) {
        return grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
