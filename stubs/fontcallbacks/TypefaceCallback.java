// Stand-in for AndroidX core's font request callback (unreachable here).
package fontcallbacks;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
