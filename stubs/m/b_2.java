// Stand-in for AndroidX Collection (androidx.collection.ArrayMap, obfuscated m.b_2): a Map, kept in a
// java.util.HashMap.
package m;

import java.util.HashMap;

public class b_2<K, V> extends HashMap<K, V> {

    public b_2(int capacity) {
        super(capacity);
    }
}
