// Stand-in for Play Billing's internal list factory holder, merged name s_2 (unreachable here).
package com.google.android.gms.internal.play_billing;

public final class s_2 {
    public static final q_2 b = new q_2();
}
