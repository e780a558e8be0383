package app.monitor

import booster.request.NetworkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obsator.page.settings.SettingsActivity
import com.seldenia.booster.dynamic.SetupLoader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings' dual channel switch is the booster's business-layer switch: the booster joins it with
 * the backend's dual network flag each time the setup answer is read, so a switch turned on stays on.
 */
@RunWith(RobolectricTestRunner::class)
class DualChannelSwitchTest {
    @Test
    fun switchReachesTheBoosterPastASetupAnswer() {
        // The setup answer's flags as SetupLoader reads them: the backend allows dual networking.
        val parse = SetupLoader::class.java.getDeclaredMethod("parseJsonStrConfig", String::class.java, JsonObject::class.java)
        parse.isAccessible = true
        val flags = JsonParser.parseString("{\"enable_multiple_net\":true}").asJsonObject
        val switch = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().dualChannelSwitch

        switch.isChecked = false
        switch.isChecked = true
        parse.invoke(SetupLoader.getInstance(), flags.toString(), flags)
        assertTrue(NetworkManager.dualChannelEnabled)

        switch.isChecked = false
        parse.invoke(SetupLoader.getInstance(), flags.toString(), flags)
        assertFalse(NetworkManager.dualChannelEnabled)
    }
}
