/*
 * Starts the default Firebase app, registers the shared lifecycle callbacks and records success in
 * the PushState it shares with InitFirebaseOptions and RequestPermission. Checks run in order: a
 * destroyed or finishing activity fails, an already set state.initialized succeeds at once, and
 * otherwise Firebase is set up. The outcome is an internal SuccessResult or ErrorResult, which is
 * then turned into a PlatformResult.
 */
package gpp.push

import android.app.Activity
import android.util.Log
import com.google.firebase.FirebaseApp
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class InitFirebase(
    private val state: PushState
) : Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {

        val result = when {
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                ErrorResult(390000001, "Activity is destroyed or finishing")
            }
            state.initialized -> {
                SuccessResult("Already initialized")
            }
            else -> try {
                // An app that already exists is reused, and initializeApp is not called.
                if (FirebaseApp.getApps(activity).isEmpty()) {
                    val initializedApp = FirebaseApp.initializeApp(activity)
                    // A null app leaves state.initialized false, so the next call tries again.
                    if (initializedApp == null) {
                        Log.e("GPPPush", "Firebase initialization returned null")
                        ErrorResult(-1, "Firebase initialization failed")
                    } else {
                        // Lifecycle 리스너 등록
                        FirebaseApp.getInstance().applicationContext.let {
                            (it as? android.app.Application)?.registerActivityLifecycleCallbacks(state.callbacks)
                        }
                        // The flag is set even when the context is not an Application and no
                        // callbacks were registered.
                        state.initialized = true
                        SuccessResult("success")
                    }
                } else {
                    // Lifecycle 리스너 등록
                    FirebaseApp.getInstance().applicationContext.let {
                        (it as? android.app.Application)?.registerActivityLifecycleCallbacks(state.callbacks)
                    }

                    state.initialized = true
                    SuccessResult("success")

                }
            } catch (e: Exception) {
                // Any throw from initializeApp, getInstance or the registration becomes code -1,
                // with the exception message when it has one.
                Log.e("GPPPush", "Failed to initialize Firebase: ${e.message}")
                ErrorResult(code = -1, message = e.message ?: "Failed to initialize Firebase")
            }
        }

        // Success always maps to code 0 with payload true; its message is "Already initialized" or
        // "success".
        return when (result) {
            is SuccessResult ->
                PlatformResult.apiSuccess(0, result.message, JsonPrimitive(true))
            is ErrorResult ->
                PlatformResult.apiError(result.code, result.message)
        }
    }
}
