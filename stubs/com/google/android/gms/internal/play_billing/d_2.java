// Stand-in for Play services' Binder base class, merged name d_2 (unreachable here): the interface name and
// the transaction hook GamesConnectionStub overrides.
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;

public class d_2 {
    public d_2(String descriptor, int unused) {
    }

    public boolean H(int code, Parcel data, Parcel reply) {
        return false;
    }
}
