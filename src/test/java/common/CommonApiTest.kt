/*
 * Robolectric tests of the Common APIs under a ko-rKR configuration, each called through GppHost
 * and checked by its text value. Shadows set the manufacturer, model, Android ID, install source
 * and carrier name before each read. Once the activity is finishing, the APIs must answer with a
 * refusal code and message instead.
 */
package common

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import testing.GppHost
import testing.resultCode
import testing.resultMessage
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ko-rKR")
class CommonApiTest {
    private val host = GppHost()

    @Test
    fun deviceName() {
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Pixel 8")
        // The device name is the manufacturer and the model joined by one space.
        assertEquals("Google Pixel 8", host.value("Common.getDeviceName"))
    }

    @Test
    fun androidIdAndGuestId() {
        Settings.Secure.putString(host.activity.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        assertEquals("9774d56d682e549c", host.value("Common.getAndroidID"))

        val guestId = host.value("Common.getGuestID")
        // The destructuring needs at least two '#'-separated parts, so a guest ID without '#'
        // fails here.
        val (encoded, millis) = guestId.split("#")
        assertNotEquals("9774d56d682e549c", encoded)
        assertTrue(millis.toLong() > 0)
        // Sleeping two milliseconds lets the time part change, so the equality below shows that
        // the encoded part depends only on the Android ID, not on the time.
        Thread.sleep(2)
        assertEquals(encoded, host.value("Common.getGuestID").substringBefore("#"))
    }

    @Test
    fun installSource() {
        shadowOf(host.activity.packageManager).setInstallSourceInfo(host.activity.packageName, "com.android.vending", "com.android.vending")
        assertEquals("com.android.vending", host.value("Common.getInstallSource"))
    }

    @Test
    fun osAndHardwareInfo() {
        assertEquals("Android ${Build.VERSION.RELEASE} api ${Build.VERSION.SDK_INT}", host.value("Common.getAndroidOSInfo"))
        ShadowBuild.setModel("Pixel 8")
        val info = Json.parseToJsonElement(host.value("Common.getDeviceHardwareInfo")).jsonObject
        assertEquals("Pixel 8", info["model"]!!.jsonPrimitive.content)
        // Compared as a set, so key order does not matter, but any extra or missing key fails.
        assertEquals(setOf("model", "manufacture", "brand", "board", "hardware", "availMem", "totalMem"), info.keys)
    }

    @Test
    fun timeZone() {
        // Sets the JVM default time zone, whose ID the API must then report.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        assertEquals("Asia/Seoul", host.value("Common.getTimeZoneID"))
    }

    @Test
    fun networkOperatorName() {
        val telephony = host.activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimCarrierIdName("Sky Mobile")
        assertEquals("Sky Mobile", host.value("Common.getNetworkOperatorName"))
    }

    @Test
    fun localeValues() {
        assertEquals("ko_KR", host.value("Common.getLanguageID"))
        assertEquals("ko", host.value("Common.getLanguage"))
        assertEquals("KR", host.value("Common.getRegion"))
        // The won sign and KRW follow from the KR region in the ko-rKR qualifier.
        assertEquals("₩", host.value("Common.getCurrencySymbol"))
        assertEquals("KRW", host.value("Common.getCurrencyCode"))
    }

    @Test
    fun finishingActivityIsRefused() {
        host.activity.finish()
        for (api in listOf("Common.getNetworkOperatorName", "Common.getLanguage", "Common.getCurrencyCode")) {
            val body = host.sync(api)
            // Each API answers 390000001 instead of a value once the activity is finishing.
            assertEquals(390000001, body.resultCode)
            assertEquals("Activity is destroyed or finishing", body.resultMessage)
        }
    }
}
