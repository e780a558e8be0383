package com.renrinex.android.asdk.core.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginManager
import app.login.LoginMethodAdapter
import com.renrinex.android.asdk.base.CancelLoginException
import com.renrinex.android.asdk.base.LoginListener
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import logging.Logger2

/**
 * The payment SDK's login screen: it lists the available login methods for the login under way
 * ([loginId]); a click starts that method's login task, and closing the panel cancels the login.
 */
class LoginActivity : Activity() {

    companion object {
        @JvmField
        val logger: Logger2 = LoggerFactory.getLogger("loginLog|LoginActivityLog")

        /** The screen now shown, so login tasks can close it. */
        @JvmField
        var instance: LoginActivity? = null

        /** Id of the login under way; reports and login tasks carry it. */
        @JvmField
        var loginId: String = ""

        /** The caller's listener of the login under way; null when no login was asked for. */
        @JvmField
        var loginListenerProxy: LoginListener? = null

        /** The user closed the panel: the login ends as cancelled. */
        @JvmStatic
        fun onCloseClicked(view: View) {
            logger.info("click close, loginId: $loginId")
            loginListenerProxy?.onFailed(loginId, CancelLoginException("user closed the login panel"))
            instance?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setContentView(R.layout.login_activity)
        findViewById<View>(R.id.login_panel_close).setOnClickListener { onCloseClicked(it) }
        val adapter = LoginMethodAdapter(this)
        adapter.loginId = loginId
        @Suppress("UNCHECKED_CAST")
        (adapter.items as ArrayList<LoginMethod>).addAll(LoginManager.getAvailableLoginMethods())
        val list = findViewById<RecyclerView>(R.id.login_methods_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }
}
