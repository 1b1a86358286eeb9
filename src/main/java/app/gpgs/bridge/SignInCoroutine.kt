/*
 * Suspending bridge handler that runs the manager's login and turns the outcome into a platform
 * result. Success becomes the sign-in data serialized to JSON, while failure is logged and
 * returned with the manager's code and message.
 */
package app.gpgs.bridge

import android.app.Activity
import android.util.Log
import com.callaro.gppcore.bridge.PlatformError
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import com.callaro.gppgpgs.GPPGPGSAPIRegistry
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

class SignInCoroutine(
    private val manager: GPGSManager,
) : suspend (Activity, PlatformRequest) -> PlatformResult {

    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = manager.login(activity)) {
                is LoginSuccess -> {
                    // The login result's payload is encoded with the SignInData serializer into a
                    // JSON element.
                    PlatformResult.apiSuccess(
                        Json.encodeToJsonElement(
                            SignInData.serializer(),
                            result.result,
                        ),
                    )
                }

                is LoginFailure -> {
                    Log.e(
                        "GPPGPGS",
                        "[${GPPGPGSAPIRegistry.INSTANCE.moduleName}] Login failed: ${result.code} - ${result.message}",
                    )
                    // Built directly as a Failure, carrying the manager's code and message
                    // unchanged.
                    PlatformResult.Failure(
                        error = PlatformError(
                            code = result.code,
                            message = result.message,
                        ),
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels; the generic catch
            // below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // Other exceptions map to a fixed error code with the exception text.
            PlatformResult.error(
                399999999,
                "GPGS login Exception ($e)",
            )
        }
    }

}
