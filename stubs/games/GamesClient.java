// Stand-in for Play Games' client data written back over the binder (unreachable here).
package games;

import android.os.Parcel;

public class GamesClient {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
