/*
 * Holds a successful result's code and data; toString reports code 0.
 */
package app.webview

data class SuccessResult(
    val resultCode: String,
    val resultData: String,
) : WebViewResult() {
    override fun toString(): String =
        "Success(code=0, message=, ResultCode=$resultCode, ResultData=$resultData)"
}
