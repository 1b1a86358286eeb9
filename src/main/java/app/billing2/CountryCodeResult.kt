package app.billing2

/**
 * Outcome of PlayStore.getStoreCountryCode: the billing config's country, or why there is none.
 */
sealed class CountryCodeResult

data class CountryCodeSuccess(val code: Int, val country: String) : CountryCodeResult() {
    override fun toString(): String = "Success(code=$code, message=success, country=$country)"
}

data class CountryCodeError(val code: Int, val message: String) : CountryCodeResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
