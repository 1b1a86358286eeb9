package sorting;

import com.callaro.gppcore.plugin.GPPCorePlugin;

import java.util.Comparator;

/**
 * Orders plugins by ascending priority, so a lower number registers first.
 */
public final class PriorityComparator implements Comparator<GPPCorePlugin> {

    public PriorityComparator(int kind) {}

    @Override
    public int compare(GPPCorePlugin a, GPPCorePlugin b) {
        return Integer.compare(a.getPriority(), b.getPriority());
    }
}
