// Stand-in for DefaultItemAnimator's batch runner, merged name c_2 (unreachable here).
package h1;

import java.util.ArrayList;

public class c_2 implements Runnable {
    public c_2(i_2 animator, ArrayList batch, int kind) {
    }

    @Override
    public void run() {
    }
}
