package accrequest

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.VpnService
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.layout.z
import app.report3.TechReportUtils
import com.obsator.booster.AccRequestActivity
import vpn.ApiFailure
import vpn.VpnPermissionResult

/**
 * Asks for the VPN permission before a boost (SolteZoManager.sendBoostRequest) and answers with an
 * activity result code: RESULT_OK when it is held or granted, else the failure's code.
 */
object AccRequestLauncher {
    @JvmStatic
    fun launch(context: Application, packageName: String, callback: (Int) -> Unit) {
        // VpnService.prepare returns null when the permission is already held: answered at once,
        // no activity is started.
        if (VpnService.prepare(context) == null) {
            callback(Activity.RESULT_OK)
            return
        }
        val params = LinkedHashMap<String, String>()
        params["is_debug"] = "0"
        params["boost_package_name"] = packageName
        TechReportUtils.logTechReport("start_fetch_vpn_permission", params)
        val onResult: (VpnPermissionResult) -> Unit = { result ->
            callback(if (result is ApiFailure) result.errorCode else Activity.RESULT_OK)
        }
        // Stored before the activity starts, so it is in place when the activity reports its
        // result; the activity runs from an Application context, hence NEW_TASK.
        AccRequestActivity.resultCallback = z(c_2(17, packageName, onResult), 17)
        val intent = Intent(context, AccRequestActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
