// Stand-in for Google Play Billing's logged broadcast action (a protobuf-lite enum).
package com.google.android.gms.internal.play_billing;

public enum g3_2 {
    BROADCAST_ACTION_UNSPECIFIED
}
