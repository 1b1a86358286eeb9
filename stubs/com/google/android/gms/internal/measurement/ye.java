// Stand-in for kotlinx-serialization-json's internal JSON writer, filed under the merged name ye (unreachable
// here): collects the text written to it.
package com.google.android.gms.internal.measurement;

public final class ye {
    private final StringBuilder text = new StringBuilder();

    public void g(String s) {
        text.append(s);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
