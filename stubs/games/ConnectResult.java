// Stand-in for Play Games' connect result (unreachable here): read back from a parcel.
package games;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectResult {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ConnectResult();
        }

        @Override
        public Object[] newArray(int size) {
            return new ConnectResult[size];
        }
    };
}
