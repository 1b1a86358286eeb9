/*
 * Like InitFirebase, but builds the default Firebase app from an application id, project id and
 * API key taken from the request. It shares PushState with InitFirebase, so whichever of the two
 * succeeds first makes the other return "Already initialized".
 */
package gpp.push

import android.app.Activity
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class InitFirebaseOptions(
    private val state: PushState
) : Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // A missing parameter becomes an empty string and is passed to the builder unchanged; a
        // throw from build lands in the catch as code -1.
        val applicationId =
            req.getStringParameter("applicationId") ?: ""
        val projectId = req.getStringParameter("projectId") ?: ""
        val apiKey = req.getStringParameter("apiKey") ?: ""


        val result = when {
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                ErrorResult(390000001, "Activity is destroyed or finishing")
            }
            state.initialized -> {
                SuccessResult("Already initialized")
            }
            else -> try {
                // When an app already exists, the request's values are not used at all.
                if (FirebaseApp.getApps(activity).isEmpty()) {
                    val firebaseOptions = FirebaseOptions.Builder()
                        .setApplicationId(applicationId)
                        .setProjectId(projectId)
                        .setApiKey(apiKey)
                        .build()

                    // The returned app is not inspected; getInstance below reads the default app,
                    // and a failure there is caught.
                    FirebaseApp.initializeApp(activity, firebaseOptions)
                }

                // Lifecycle 리스너 등록
                FirebaseApp.getInstance().applicationContext.let {
                    (it as? android.app.Application)?.registerActivityLifecycleCallbacks(state.callbacks)
                }

                // Set after registration, even when the context is not an Application and no
                // callbacks were added.
                state.initialized = true
                SuccessResult("success")
            } catch (e: Exception) {
                Log.e("GPPPush", "Failed to initialize Firebase: ${e.message}")
                ErrorResult(code = -1, message = e.message ?: "Failed to initialize Firebase")
            }
        }

        return when (result) {
            is SuccessResult ->
                PlatformResult.apiSuccess(0, result.message, JsonPrimitive(true))
            is ErrorResult ->
                PlatformResult.apiError(result.code, result.message)
        }
    }
}
