// Stand-in for Firebase measurement's activity record, merged name m6_2 (unreachable here): the intent, id and
// class name of an activity.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

public class m6_2 {
    public final int a_3;
    public final String b;
    public final android.content.Intent c;

    public m6_2(int id, String name, android.content.Intent intent) {
        this.a_3 = id;
        this.b = name;
        this.c = intent;
    }

    public static m6_2 g(Activity activity) {
        return new m6_2(System.identityHashCode(activity), activity.getClass().getCanonicalName(), activity.getIntent());
    }
}
