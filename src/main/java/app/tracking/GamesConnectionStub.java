/*
 * Answers incoming parcel transactions for one of two interface descriptors, chosen by
 * constructor. Mode 0 replies to code 1001 with the parcelled GamesClient; mode 1 reads a connect
 * result from code 2 and settles a TaskCompletionSource. Each constructor sets mode, descriptor
 * and callback together, so the casts in H match what was stored.
 */
package app.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.internal.play_billing.d_2;
import games.ParcelUtils;
import games.GamesClient;
import games.ConnectResult;
import api.GamesException;

public final class GamesConnectionStub extends d_2 {

    public final int mode;
    public final Object callback;

    public GamesConnectionStub(GamesClient client) {
        super("com.google.android.gms.games.internal.IGamesClient", 4);
        this.mode = 0;
        this.callback = client;
    }

    @Override
    public final boolean H(int code, Parcel data, Parcel reply) {
        boolean result = false;
        switch (this.mode) {
            case 0:
                // Any other code returns false, leaving the transaction unhandled.
                if (code != 1001) {
                    return false;
                }
                GamesClient client = (GamesClient) this.callback;
                reply.writeNoException();
                // A leading 1 marks a non-null value.
                reply.writeInt(1);
                client.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                return true;
            default:
                if (code == 2) {
                    // Status and ConnectResult are read from data in this order. A null
                    // ConnectResult makes a receive a GamesException built from the Status;
                    // otherwise b receives the result. Codes other than 2 return false.
                    Status status = (Status) ParcelUtils.readTyped(data, Status.CREATOR);
                    ConnectResult connectResult = (ConnectResult) ParcelUtils.readTyped(data, ConnectResult.CREATOR);
                    ParcelUtils.checkRemaining(data);
                    TaskCompletionSource callback = (TaskCompletionSource) this.callback;
                    if (connectResult == null) {
                        callback.a(new GamesException(status));
                    } else {
                        callback.b(connectResult);
                    }
                    return true;
                }
                break;
        }
        return result;
    }

    public GamesConnectionStub(TaskCompletionSource source) {
        super("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks", 4);
        this.mode = 1;
        this.callback = source;
    }
}
