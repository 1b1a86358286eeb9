// Stand-in for Play services' parcel helpers (unreachable here): typed reads with a presence flag.
package games;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void checkRemaining(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new IllegalStateException("Parcel data not fully consumed");
        }
    }
}
