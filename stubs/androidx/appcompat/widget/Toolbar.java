// Stand-in for AppCompat's Toolbar (unreachable here): the menu refresh e_2 kind 13 calls.
package androidx.appcompat.widget;

public class Toolbar {
    public void u() {
    }
}
