/*
 * Plain holder pairing an untyped value a with a p0_2 reference b.
 */
package androidx.activity;

import androidx.lifecycle.p0_2;

public final class i_2 {
    public Object a;
    public p0_2 b;
}
