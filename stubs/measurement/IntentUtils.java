// Stand-in for Firebase measurement's referral check (unreachable here).
package measurement;

import android.content.Intent;

public final class IntentUtils {
    public static boolean isSpecialReferral(Intent intent) {
        return false;
    }
}
