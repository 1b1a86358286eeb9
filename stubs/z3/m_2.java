// Stand-in for Firebase measurement's local store, merged name m_2 (unreachable here).
package z3;

import android.database.sqlite.SQLiteDatabase;

public class m_2 {
    public Object a;

    public SQLiteDatabase Z() {
        return null;
    }
}
