// Stand-in for Play Billing's internal list factory type, merged name q_2 (unreachable here).
package com.google.android.gms.internal.play_billing;

public class q_2 {
}
