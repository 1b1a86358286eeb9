// Stand-in for AndroidX Activity (androidx.activity.ComponentActivity, called here as
// activity.ComponentActivity): an Activity whose permission-request launchers work through the
// framework's requestPermissions / onRequestPermissionsResult. The request code is the launcher's
// registration order.
package activity;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.RequestPermissionContract;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {

    private final List<RequestPermissionContract> contracts = new ArrayList<>();
    private final List<ActivityResultCallback<Boolean>> callbacks = new ArrayList<>();

    public final ActivityResultLauncher<String> registerForActivityResult(RequestPermissionContract contract,
            ActivityResultCallback<Boolean> callback) {
        // Request codes here start at 0 and count up with each registration, whereas the AndroidX
        // result registry generates its own codes.
        int requestCode = contracts.size();
        contracts.add(contract);
        callbacks.add(callback);
        return new ActivityResultLauncher<String>() {
            @Override
            public void launch(String permission) {
                requestPermissions(contract.createRequest(permission), requestCode);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode >= 0 && requestCode < callbacks.size()) {
            callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(grantResults));
        }
    }
}
