// Stand-in for the merged library class s0_2 in its DataStore role (unreachable here): the store name holder
// that PrefsProvider reads.
package com.google.android.gms.internal.play_billing;

public class s0_2 {
    public Object a;
}
