package androidx.viewpager.widget

import com.renrinex.android.asdk.core.net.entity.LoginMethod
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's login methods as SdkInitSuspendLambda stores them (d_2 kind 12): guest first, then by type. */
class d2LoginOrderTest {
    @Test
    fun serverMethodsTakeTheLocalListOrder() {
        val server = listOf(
            LoginMethod(type = LoginMethod.TYPE_LINE, method_id = "line"),
            LoginMethod(type = LoginMethod.TYPE_VISITOR, method_id = "guest"),
            LoginMethod(type = LoginMethod.TYPE_GOOGLE_ORIGIN, method_id = "google-origin"),
        )
        val sorted = server.sortedWith(d_2(12)).map { it.method_id }
        assertEquals(listOf("guest", "google-origin", "line"), sorted)
    }
}
