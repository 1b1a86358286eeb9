// Stand-in for Play Billing's internal immutable list, merged name v_2 (unreachable here): e is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class v_2 extends AbstractList {
    public static final v_2 e = new v_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
