// Stand-in for Guava's ImmutableList as shaded into Google Play Billing (obfuscated name BillingWrapper uses):
// M is ImmutableList.of, handed on to Guava.
package com.google.android.gms.internal.play_billing;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class p1_2 {

    public static List M(Object element) {
        return ImmutableList.of(element);
    }
}
