package app.thread

import android.os.Looper
import y8.i_2

/** Checks which kind of thread the caller is running on. */
internal class ThreadCheck(private val kind: Kind) : () -> Boolean {

    enum class Kind { BACKGROUND, BLOCKING, NOT_MAIN }

    /**
     * BACKGROUND and BLOCKING depend only on the current thread's name. NOT_MAIN asks the main
     * Looper instead.
     */
    override fun invoke(): Boolean = when (kind) {
        Kind.BACKGROUND -> i_2.y0(Thread.currentThread().name, "Firebase Background Thread #")
        Kind.BLOCKING -> i_2.y0(Thread.currentThread().name, "Firebase Blocking Thread #")
        Kind.NOT_MAIN -> !Looper.getMainLooper().isCurrentThread
    }
}
