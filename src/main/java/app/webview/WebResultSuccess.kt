package app.webview

/** Successful web view result carrying the result code and data. */
data class WebResultSuccess(
    val ResultCode: String,
    val ResultData: String,
) : WebResult() {
    /**
     * Always prints code=0 and an empty message, whatever the fields hold.
     */
    override fun toString(): String =
        "Success(code=0, message=, ResultCode=$ResultCode, ResultData=$ResultData)"
}
