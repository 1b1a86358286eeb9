package app.thread

import android.os.Looper

/** Checks which kind of thread the caller is running on. */
internal class ThreadCheck(private val kind: Kind) : () -> Boolean {

    enum class Kind { BACKGROUND, BLOCKING, NOT_MAIN }

    /**
     * BACKGROUND and BLOCKING depend only on the current thread's name. NOT_MAIN asks the main
     * Looper instead.
     */
    override fun invoke(): Boolean = when (kind) {
        Kind.BACKGROUND -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
        Kind.BLOCKING -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        Kind.NOT_MAIN -> !Looper.getMainLooper().isCurrentThread
    }
}
