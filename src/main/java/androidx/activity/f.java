/*
 * Runs one of four deferred actions selected by a. Kind 0 delivers a result for a request code
 * through registry g_2, either to a registered callback or into stored results. Kind 1 reports an
 * IntentSender failure to the same registry. Kind 2 applies a typeface and style to a TextView.
 * Any other kind calls C on a bottom sheet behaviour for a view. d, c and b hold the two objects
 * and the integer each kind needs, and each constructor fills them for its kinds.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;

import androidx.activity.result.g_2;

public final class f implements Runnable {
    /** Selects which action {@link #run()} performs. */
    public final int a;
    /**
     * View or result holder, depending on kind.
     */
    public final Object d;
    /**
     * Registry, typeface or bottom sheet behaviour, depending on kind.
     */
    public final Object c;
    /**
     * Request code, typeface style or sheet state, depending on kind.
     */
    public final int b;

    /**
     * Kind 2: run() calls setTypeface(typeface, style) on the view.
     */
    public f(TextView textView, Typeface typeface, int style) {
        this.a = 2;
        this.d = textView;
        this.c = typeface;
        this.b = style;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                g_2 registry = (g_2) this.c;
                Serializable result = (Serializable) ((o2.i_2) this.d).b;
                int requestCode = this.b;
                // requestCode is looked up in b to find the key. An unknown code does nothing.
                String key = (String) registry.b.get(requestCode);
                if (key != null) {
                    androidx.activity.result.e_2 entry = (androidx.activity.result.e_2) registry.f.get(key);
                    if (entry != null) {
                        androidx.activity.result.c_2 callback = entry.a;
                        if (callback != null) {
                            // The callback gets the result only if this call removes the key from
                            // e. Otherwise the result is dropped.
                            if (registry.e.remove(key)) {
                                callback.a(result);
                                return;
                            }
                            return;
                        }
                    }
                    // With no entry or no callback, the key leaves h and the result is kept in g
                    // under it, replacing any earlier value.
                    registry.h.remove(key);
                    registry.g.put(key, result);
                    return;
                }
                return;
            case 1:
                g_2 senderRegistry = (g_2) this.c;
                // Calls a with the request code, result code 0 and an intent carrying the
                // exception as an extra.
                senderRegistry.a(this.b, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.d));
                return;
            case 2:
                ((TextView) this.d).setTypeface((Typeface) this.c, this.b);
                return;
            default:
                ((BottomSheetBehavior) this.c).C((View) this.d, this.b, false);
                return;
        }
    }

    /**
     * Used for kinds 0 and 1. value holds the result in its b for kind 0, or is the
     * SendIntentException for kind 1.
     */
    public f(g_2 registry, int requestCode, Object value, int kind) {
        this.a = kind;
        this.c = registry;
        this.b = requestCode;
        this.d = value;
    }

    /**
     * Kind 3, which run() handles in its default case.
     */
    public f(BottomSheetBehavior bottomSheetBehavior, View view, int state) {
        this.a = 3;
        this.c = bottomSheetBehavior;
        this.d = view;
        this.b = state;
    }
}
