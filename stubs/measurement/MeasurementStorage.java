// Stand-in for Firebase measurement's preference storage (unreachable here): the trigger-URI times.
package measurement;

import android.os.Bundle;
import android.util.SparseArray;

public class MeasurementStorage {
    public final BundleSetting triggerUris = new BundleSetting();
    private final SparseArray timestamps = new SparseArray();

    public SparseArray getTriggerUriTimestamps() {
        return timestamps;
    }

    public static class BundleSetting {
        public Bundle value;

        public void set(Bundle bundle) {
            value = bundle;
        }
    }
}
