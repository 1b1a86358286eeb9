/*
 * Sets the client helper's operation mode from an integer request parameter, synchronously and not
 * as a suspend call.
 */
package app.billing

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult

class SetOperationModeAction(private val client: GalaxyStoreClient) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        return try {
            val operationMode = req.getIntParameter("operationMode") ?: 0
            // Example: operationMode 0, or missing, gives mode 2 and then helper value 0. Any
            // other value, such as 1 or 7, gives mode 3 and then 1.
            val mode = if (operationMode == 0) 2 else 3
            // 헬퍼가 있을 때만 모드 2는 0, 모드 3은 1로 설정합니다
            client.iapHelper?.operationMode = if (mode == 2) 0 else 1
            // Success is reported even when iapHelper is null and nothing was set.
            PlatformResult.apiSuccess()
        } catch (e: Exception) {
            PlatformResult.error(
                399999999, "GalaxyStore setOperationMode Exception (${e.message})"
            )
        }
    }
}
