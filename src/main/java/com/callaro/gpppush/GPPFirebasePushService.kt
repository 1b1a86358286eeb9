package com.callaro.gpppush

import android.app.ActivityManager
import android.content.Intent
import android.util.Log
import gpp.push.PushState
import com.google.firebase.messaging.FirebaseMessagingService
import m.b_2
import org.json.JSONObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Firebase Cloud Messaging 서비스를 정의하는 클래스입니다.
 */
class GPPFirebasePushService : FirebaseMessagingService() {

    // FCM 수신 액션 정의

    /**
     * FCM 메시지 수신을 위한 브로드캐스트 액션
     */
    val receiveAction: String = "com.google.android.c2dm.intent.RECEIVE"

    /**
     * FCM Direct Boot 이벤트 수신을 위한 브로드캐스트 액션
     */
    val directBootReceiveAction: String = "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT"


    /**
     * OS로부터 추가 페이로드 정보를 받아 적절히 처리해주는 함수입니다.
     * @param intent 추가 정보를 포함하는 Intent
     */
    override fun handleIntent(intent: Intent) {

        // The base handling runs first for every action, so the early return below only skips the
        // analytics event.
        super.handleIntent(intent)

        if (!(intent.action == receiveAction || intent.action == directBootReceiveAction)) {
            return
        }
        // This throws if a receive intent arrives without extras.
        val extras = intent.extras!!
        val payloadData = b_2<String, String>(0)

        // Firebase 기본 페이로드 변수들을 제외한 추가 페이로드 처리
        for (key: String in extras.keySet()) {
            val value = extras[key]

            // Non-string extras are left out of the payload.
            if (value !is String) continue

            // Firebase-reserved keys are skipped so that only custom data is reported. For
            // example, "google.message_id" is skipped and "campaign" is kept.
            if (key.startsWith("google.") || key.startsWith("gcm.") ||
                key == "from" || key == "message_type" || key == "collapse_key"
            ) {
                continue
            }

            payloadData[key] = value
        }

        val jsonObject = JSONObject(payloadData)

        val myProcess = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(myProcess)
        // Only FOREGROUND or VISIBLE importance counts as foreground. Every other state is
        // reported as background.
        val isForeground = myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE

        if (isForeground) {
            // Only the foreground path catches exceptions. On the background path they propagate
            // out of handleIntent.
            try {
                PushState.sendAnalyticsEvent(
                    "gpp_push_receive_fg",
                    jsonObject.toString()
                )
            } catch (e: Exception) {
                Log.d("GPPFirebasePushService", "Cannot send FA")
            }
        } else {
            PushState.sendAnalyticsEvent(
                "gpp_push_receive_bg",
                jsonObject.toString()
            )
        }
    }

    /**
     * FCM 토큰 갱신 시 호출되는 메서드
     * @param token 새로 발급된 FCM 토큰
     */
    override fun onNewToken(token: String) {
        // With no callback set, the new token is not delivered anywhere.
        val callback = PushState.getInstance().tokenListener
        callback?.onTokenReceived(JsonObject(LinkedHashMap<String, JsonElement>().apply { put("result", JsonPrimitive(token)) }))
    }

}
