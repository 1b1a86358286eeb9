/*
 * Success carries SignInData; CompleteListener fails with codes -1, -2 or 390000001.
 */
package app.gpgs.bridge

/** GPGSManager.login() result. */
sealed class LoginResult

class LoginSuccess(val result: SignInData) : LoginResult()

class LoginFailure(val code: Int, val message: String) : LoginResult()
