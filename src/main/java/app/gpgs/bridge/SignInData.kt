package app.gpgs.bridge

import kotlinx.serialization.Serializable

/**
 * What a Play Games login hands back: the server auth code that requestServerSideAccess gave for
 * the client id set by init. The game server exchanges it for the player's tokens.
 */
@Serializable
data class SignInData(
    val serverAuthCode: String
)
