/*
 * Serializable pair holding a signed-in account's id and its ID token.
 */
package app.auth.result

import kotlinx.serialization.Serializable

@Serializable
data class GPPGoogleSignInResult(
    val id: String,
    val idToken: String
)
