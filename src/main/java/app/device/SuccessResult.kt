package app.device

import com.google.android.gms.internal.play_billing.p1_2

data class SuccessResult(val data: String) : p1_2(0) {
    /**
     * Replaces the data-class default text, printing e.g. "Success(data=abc)".
     */
    override fun toString(): String = "Success(data=$data)"
}
