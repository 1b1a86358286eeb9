// Stand-in for Firebase measurement's screen tracker (unreachable here): its state and record calls.
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.m6_2;

import java.util.HashMap;
import java.util.Map;

public class ScreenTracker {
    public final Object lock = new Object();
    public m6_2 current;
    public Object app;
    public final Map screenIds = new HashMap();
    public boolean resumed;
    public boolean paused;
    public ScreenRecord previous;
    public ScreenRecord last;
    public ScreenRecord pending;

    public ScreenRecord createScreenRecord(m6_2 event) {
        ScreenRecord record = new ScreenRecord();
        record.id = event.a_3;
        record.name = event.b;
        return record;
    }

    public void recordScreen(String name, ScreenRecord record, boolean manual) {
    }

    /**
     * Does nothing; Firebase measurement restores the screen's name, referrer name and id from
     * savedState.
     */
    public void onScreenCreated(m6_2 event, Bundle savedState) {
    }
}
