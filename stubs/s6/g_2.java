// Stand-in for a Firebase fetcher's metadata, merged name g_2 (unreachable here): the back-off end time.
package s6;

import java.util.Date;

public class g_2 {
    public Date b = new Date(0);
}
