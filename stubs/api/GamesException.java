// Stand-in for Play services' ApiException as Play Games throws it (unreachable here).
package api;

import com.google.android.gms.common.api.Status;

public class GamesException extends Exception {
    public GamesException(Status status) {
        super(status == null ? null : String.valueOf(status.statusCode));
    }
}
