// Stand-in for Play Billing's QueryProductDetailsResult holder (unreachable here).
package tasks;

import java.util.List;

public class ListHolder {
    public ListHolder(List list) {
    }
}
