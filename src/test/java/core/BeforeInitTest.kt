/*
 * Checks that GPPCore answers nothing before its core is initialized. A sync request returns null,
 * and an async request delivers no response to the Unity callback set through UnityCallbackBridge,
 * even after the main looper runs.
 */
package core

import android.app.Activity
import com.callaro.gppcore.GPPCore
import com.callaro.gppcore.bridge.unity.IUnityCallback
import com.callaro.gppcore.bridge.unity.UnityCallbackBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BeforeInitTest {

    @Test
    fun requestsBeforeInitializeCoreAreRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        UnityCallbackBridge.setCallback(object : IUnityCallback {
            override fun onEvent(eventJson: String) {}
            override fun onResponse(responseJson: String) { answers += responseJson }
        })

        assertNull(GPPCore.requestSync(activity, """["Common.getLanguage",{"reqID":1},{}]"""))
        GPPCore.requestAsync(activity, """["Common.getLanguage",{"reqID":2},{}]""")
        // Runs pending main-looper tasks, so any response posted there would have arrived before
        // the check.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), answers)
    }
}
