/*
 * Swaps a Waiter field at a raw Unsafe offset. It retries only while the field still holds
 * expected, so false means another thread changed it.
 */
package app.async;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean casWithRetry(Unsafe unsafe, AbstractFutureState object, long expectedOffset, Waiter expected, Waiter newValue) {
        do {
            if (unsafe.compareAndSwapObject(object, expectedOffset, expected, newValue)) {
                return true;
            }
        } while (unsafe.getObject(object, expectedOffset) == expected);
        return false;
    }
}
