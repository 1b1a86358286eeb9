package gpp.push

data class TokenSuccess(
    val token: String
) : PushResult() {
    // code is always 0 and message always "success"
    override fun hashCode(): Int = (0.hashCode() * 31 + "success".hashCode()) * 31 + token.hashCode()

    /**
     * Reports the same fixed code and message that hashCode folds in.
     */
    override fun toString(): String = "Success(code=0, message=success, token=$token)"
}
