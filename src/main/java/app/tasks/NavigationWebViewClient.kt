/*
 * Handles page navigation, page lifecycle and load-error callbacks for several host screens,
 * picking behaviour by the integer kind fixed at construction and casting owner to the activity
 * that kind expects. Kinds 0 and 1 serve PayWebViewActivity and PayWebViewHalfScreenActivity: they
 * hand non-web schemes to the system or to the activity's callback handling, and kind 1 also
 * unwraps callback URLs that carry a "next" target. Kind 2 serves WebViewActivity: both
 * shouldOverrideUrlLoading overloads funnel into handleUrl, which turns deep links, login
 * callbacks, intent: and market: URLs into app navigation or page loads, with startExternalIntent
 * launching outside apps. Kind 5 launches non-web schemes for FindAccountActivity, and any other
 * kind gets the WebViewClient defaults.
 */
package app.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import com.dalbemex.sysavik.WebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity
import com.renrinex.android.asdk.core.login.FindAccountActivity

import app.bootstrap.CommonUtils
import app.bridge.HandlerHolder
import app.coroutines.DeferredActionRunnable
import app.link.LinkUrlManagerServiceLocator as LinkUrlManager

/**
 * owner is held as Any and cast inside each kind's branch, so an owner that does not match its
 * kind throws ClassCastException at the first callback that casts it. A kind value without its own
 * branch simply receives the base class behaviour everywhere.
 */
class NavigationWebViewClient(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : WebViewClient() {

    /**
     * Legacy overload with no request object. Only kind 2 overrides it, and since there is no way
     * to ask about a user gesture it always passes allowDuplicateNavigation as true.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind) {
            2 -> handleUrl(view, url.orEmpty(), allowDuplicateNavigation = true)
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * For kind 2 duplicate navigation is allowed only when the request came from a user gesture,
     * so automatic redirects cannot reload the Play Store page already on screen.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            2 -> {
                handleUrl(
                    view,
                    request?.url?.toString().orEmpty(),
                    allowDuplicateNavigation = request?.hasGesture() == true
                )
            }

            // Only schemes other than http and https are intercepted; web URLs and null requests
            // return false so the WebView loads them itself.
            0 -> {
                val activity = owner as PayWebViewActivity
                if (request != null) {
                    PayWebViewActivity.logger.debug("======shouldOverrideUrlLoading==1===" + request.url)
                    val uri = request.url
                    if (uri != null) {
                        val url = uri.scheme
                        if (url != null && url != "https" && url != "http") {
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            try {
                                // A scheme made of the host package name plus ".asdkcallback" is
                                // the result callback: it goes to CommonUtils.startDialogActivity
                                // and the screen finishes instead of launching an outside app.
                                if (uri.scheme == "${activity.packageName}.asdkcallback") {
                                    CommonUtils.startDialogActivity(activity, uri)
                                    activity.finish()
                                    return true
                                }
                                val originalUrl = request.url.toString()
                                if (originalUrl.startsWith("weixin://wap")) {
                                    HandlerHolder.mainHandler().postDelayed(
                                        DeferredActionRunnable(activity, 8), 2000L
                                    )
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return true
                            }
                        }
                    }
                }
                return false
            }
            // Same shape as kind 0, but callback URIs are recognised by
            // activity.handleCallbackUri, the delayed action uses code 9, and http(s) URLs get
            // extra callback handling in the else branch.
            1 -> {
                val activity = owner as PayWebViewHalfScreenActivity
                if (request != null) {
                    PayWebViewHalfScreenActivity.logger.debug("======shouldOverrideUrlLoading==2===" + request.url)
                    val uri = request.url
                    if (uri != null) {
                        val url = uri.scheme
                        if (url != null) {
                            if (url != "https" && url != "http") {
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                try {
                                    if (activity.handleCallbackUri(uri)) {
                                        return true
                                    }
                                    val originalUrl = request.url.toString()
                                    if (originalUrl.startsWith("weixin://wap")) {
                                        HandlerHolder.mainHandler().postDelayed(
                                            DeferredActionRunnable(activity, 9), 2000L
                                        )
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // The inner try covers only the launch; the outer one covers
                                    // handleCallbackUri and the postDelayed call, and both return
                                    // true on failure.
                                    try {
                                        activity.startActivity(intent)
                                        return true
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return true
                                }
                            } else {
                                // An http(s) URL that starts with any prefix in
                                // LogSink.callbackUrls and has a "next" parameter is rebuilt so
                                // that its other parameters follow the decoded target. For
                                // example, a target without "?" plus a lone status=ok parameter
                                // becomes target?status=ok, while a target that already has a
                                // query gets &status=ok appended.
                                val uriString = uri.toString()
                                val callbackPrefixes = LogSink.callbackUrls
                                if (callbackPrefixes.any { uriString.startsWith(it) }) {
                                    // Rebuild the "next" target with the remaining query parameters appended.
                                    val encodedNext = uri.getQueryParameter("next")
                                    if (encodedNext != null) {
                                        val params = uri.queryParameterNames.filter { it != "next" }
                                            .map { name ->
                                                val value = uri.getQueryParameter(name)
                                                "${Uri.encode(name)}=${Uri.encode(value)}"
                                            }.joinToString("&")
                                        // With no other parameters the joined string is empty,
                                        // leaving a trailing "?" or "&" on the target.
                                        val finalUrl = if (encodedNext.contains("?")) {
                                            "$encodedNext&$params"
                                        } else {
                                            "$encodedNext?$params"
                                        }
                                        // A rebuilt URL that fails to parse or that
                                        // handleCallbackUri declines falls through silently to the
                                        // mask update below.
                                        try {
                                            val u = Uri.parse(finalUrl)
                                            if (activity.handleCallbackUri(u)) {
                                                return true
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                // Every http(s) URL not consumed above passes its original string
                                // to updateMaskVisibility, and the method then returns false so
                                // the page still loads.
                                PayWebViewHalfScreenActivity.updateMaskVisibility(activity, uri.toString())
                            }
                        }
                    }
                }
                return false
            }
            // Kind 5 launches non-web schemes with a plain VIEW intent in a new task, without
            // callback checks; launch errors are swallowed and still count as handled.
            5 -> {
                request?.url.toString()
                if (request != null) {
                    val uri = request.url
                    if (uri != null) {
                        val scheme = uri.scheme
                        if (scheme != null && scheme != "https" && scheme != "http") {
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            try {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                (owner as FindAccountActivity).startActivity(intent)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                e.message
                                return true
                            }
                        }
                    }
                }
                return false
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The renderer-gone handling of the ad web views (kinds 3, 4, 6, 7) stands in
     * NavigationWebViewClientRoles (out of the build): nothing builds those kinds.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // No kind has its own handling here, so the base class result is returned for every kind.
        when (kind) {
            else -> return super.onRenderProcessGone(view, detail)
        }
    }

    /**
     * For kind 2 the progress bar is shown and the start logged at level 3; in a VK session the
     * dismiss script is injected at every page start, with the script's result going to
     * CallbackValueHandler.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            2 -> {
                super.onPageStarted(view, url, favicon)
                val activity = owner as WebViewActivity
                activity.progressBar.visibility = View.VISIBLE
                activity.log2.log(3, "Page started loading: $url")
                if (activity.vkSession && view != null) {
                    view.evaluateJavascript(VK_AUTORUN_JS, CallbackValueHandler(activity, 1))
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            2 -> {
                super.onPageFinished(view, url)
                val activity = owner as WebViewActivity
                activity.progressBar.visibility = View.GONE
                activity.log2.log(3, "Page finished loading: $url")
                // At page finish the script is injected again only for URLs containing "id.vk.";
                // its window flag makes a second run call the stored dismiss function instead of
                // installing anew.
                if (activity.vkSession && url != null && url.contains("id.vk.") && view != null) {
                    view.evaluateJavascript(VK_AUTORUN_JS, CallbackValueHandler(activity, 1))
                }
            }
            // Kind 1 calls the page's "onPageLoaded" JavaScript function through LogSink.callJs
            // with no argument and forwards the returned value to handleResultStatus.
            1 -> {
                super.onPageFinished(view, url)
                val activity = owner as PayWebViewHalfScreenActivity
                LogSink.callJs(
                    activity.webView,
                    "onPageLoaded",
                    null,
                    { activity.handleResultStatus(it) }
                )
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Legacy error callback, reporting the main frame error by code. Kind 2 hides the progress
     * bar, since no finish callback is relied on, and logs code, description and failing URL.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        when (kind) {
            2 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val activity = owner as WebViewActivity
                activity.progressBar.visibility = View.GONE
                activity.log2.logError(
                    buildString {
                        append("WebView Error: Code=")
                        append(errorCode)
                        append(", Desc=")
                        append(description)
                        append(", URL=")
                        append(failingUrl)
                    }
                )
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    /**
     * Rules are tried in a fixed order and the first match decides: deep links, the CDN auth
     * result, VK callbacks, service-host login callbacks, intent and app schemes, market links,
     * then any other non-web scheme. true means consumed and false lets the WebView load the URL;
     * an empty URL returns false at once.
     */
    fun handleUrl(view: WebView?, url: String, allowDuplicateNavigation: Boolean): Boolean {
        val activity = owner as WebViewActivity
        val logger = activity.log2
        if (url.isEmpty()) {
            return false
        }
        logger.log(3, "shouldOverrideUrlLoading,url is $url")
        // If the activity was started with vk_activity_result and the link is a VK-type callback,
        // the URI goes back through handleAuthCallback; every other deep link is opened by
        // LinkUrlManager.
        if (url.startsWith("sampleapp://") || url.startsWith("altsample://")) {
            logger.log(3, "intercept deep link: $url")
            val uri = url.toUri()
            // && binds tighter than ||, so this is an encoded "type%3D2" anywhere, or host "login"
            // together with a type query value of "2".
            val isVkUrl = url.contains("type%3D2") || uri.host == "login" && uri.getQueryParameter("type") == "2"
            if (activity.intent.getBooleanExtra("vk_activity_result", false) && isVkUrl) {
                WebViewActivity.handleAuthCallback(activity, uri)
                return true
            }
            LinkUrlManager.openUrl(activity, url)
            return true
        }
        if (url.toUri().let { it.scheme.equals("https", ignoreCase = true) && it.host.equals("cdn.sample-cdn.example", ignoreCase = true) } &&
            url.contains("tgAuthResult")
        ) {
            val fragment = "scheme://host?${url.toUri().fragment}".toUri()
            LinkUrlManager.openUrl(activity, "sampleapp://login?token=${fragment.getQueryParameter("tgAuthResult")}&type=5")
            return true
        }
        // VK OAuth callback on the service's API hosts.
        val isVkCallback = try {
            val uri = url.toUri()
            val host = uri.host ?: ""
            val path = uri.path ?: ""
            path.contains("/auth/callback/vk") && (host == "api.sampleservice.example" || host == "api-test.sampleservice.example")
        } catch (e: Exception) {
            false
        }
        if (isVkCallback) {
            val cb = url.toUri()
            // When the caller waits for a result, the whole callback URI is returned through
            // handleAuthCallback; otherwise code and device_id are URI-encoded into a type 2 login
            // deep link, and without a code the page loads normally.
            if (activity.intent.getBooleanExtra("vk_activity_result", false)) {
                WebViewActivity.handleAuthCallback(activity, cb)
                return true
            }
            val code = cb.getQueryParameter("code") ?: ""
            cb.getQueryParameter("error")
            cb.getQueryParameter("error_description")
            val deviceId = cb.getQueryParameter("device_id") ?: ""
            if (code.isNotEmpty()) {
                LinkUrlManager.openUrl(activity, "sampleapp://login?token=${Uri.encode(code)}&type=2&device_id=${Uri.encode(deviceId)}")
                return true
            }
            return false
        }
        // Login callbacks on the service host, told apart by the encoded type parameter.
        if (isHttpUrl(url) && isServiceHost(url.toUri().host)) {
            if (url.contains("type%3D2")) {
                if (activity.intent.getBooleanExtra("vk_activity_result", false)) {
                    val uri = url.toUri()
                    WebViewActivity.handleAuthCallback(activity, uri)
                    return true
                }
                val uri = url.toUri()
                val code = uri.getQueryParameter("code")
                if (code.isNullOrEmpty()) {
                    return false
                }
                val deviceId = uri.getQueryParameter("device_id")
                LinkUrlManager.openUrl(
                    activity,
                    "sampleapp://login?token=${Uri.encode(code)}&type=2&device_id=${Uri.encode(deviceId ?: "")}"
                )
                return true
            }
            if (url.contains("type%3D7")) {
                val code = url.toUri().getQueryParameter("code")
                if (code.isNullOrEmpty()) {
                    return false
                }
                LinkUrlManager.openUrl(activity, "sampleapp://login?token=${Uri.encode(code)}&type=7")
                return true
            }
            if (url.contains("type%3D8")) {
                val code = url.toUri().getQueryParameter("code")
                if (code.isNullOrEmpty()) {
                    return false
                }
                LinkUrlManager.openUrl(activity, "sampleapp://login?token=${Uri.encode(code)}&type=8")
                return true
            }
        }
        // Lowercased so "Intent:" and "intent:" take the same path; null for URLs without a
        // scheme.
        val scheme = url.toUri().scheme?.lowercase()
        // During a VK session, launches through intent, vk or vkontakte schemes are blocked: the
        // dismiss script is reapplied and the navigation consumed, so the login stays in the page.
        if (scheme in listOf("intent", "vk", "vkontakte")) {
            if (activity.vkSession) {
                logger.log(3, "VK: block app launch, url=$url")
                view?.evaluateJavascript(VK_AUTORUN_JS, CallbackValueHandler(activity, 1))
                return true
            }
            if (scheme == "intent") {
                try {
                    // browser_fallback_url is read and then removed so the launched app does not
                    // receive it as an extra.
                    val navigationIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val browserFallbackUrl = navigationIntent.getStringExtra("browser_fallback_url")
                    navigationIntent.removeExtra("browser_fallback_url")
                    val intentUrl = navigationIntent.dataString
                    val intentScheme = navigationIntent.data?.scheme?.lowercase()
                    // Without a user gesture, a target that is a market: URI or a Play Store
                    // details page is not launched as an app, so automatic redirects cannot open
                    // the store by themselves.
                    val hasMarketNavigation = !allowDuplicateNavigation &&
                        (intentScheme == "market" || getPlayStoreAppId(intentUrl) != null)
                    val isIntentOnlyUrl = isHttpUrl(intentUrl) && navigationIntent.`package` == null
                    // An external launch is tried only when the data has a scheme outside the
                    // listed local and script schemes; if startExternalIntent fails, control
                    // continues to the web fallback.
                    if (!hasMarketNavigation &&
                        !isIntentOnlyUrl &&
                        intentScheme != null &&
                        intentScheme !in listOf("intent", "about", "javascript", "data", "blob", "file", "content") &&
                        startExternalIntent(navigationIntent)
                    ) {
                        activity.progressBar.visibility = View.GONE
                        return true
                    }
                    // A plain web URL without a target package loads as is; otherwise prefer the browser fallback.
                    val fallbackUrl = if (isIntentOnlyUrl) {
                        intentUrl
                    } else {
                        browserFallbackUrl?.takeIf { isHttpUrl(it) }
                            ?: intentUrl?.takeIf { isHttpUrl(it) }
                    }
                    // Without a gesture, a fallback pointing at the same Play Store app id the
                    // view already shows is not loaded again.
                    if (fallbackUrl != null && (allowDuplicateNavigation || !isSamePlayStoreTarget(view, fallbackUrl))) {
                        logger.log(3, "intent navigation loads web page, host=${fallbackUrl.toUri().host}")
                        view?.loadUrl(fallbackUrl)
                        return true
                    }
                    // With no usable web fallback the URL is still consumed, so the WebView never
                    // tries to render an intent: URL, and the progress bar is hidden because no
                    // load follows.
                    activity.progressBar.visibility = View.GONE
                    logger.log(3, "intent navigation consumed without web fallback, scheme=$intentScheme")
                    return true
                } catch (e: Exception) {
                    activity.progressBar.visibility = View.GONE
                    logger.logError("Failed to handle intent navigation: ${e.javaClass.simpleName}")
                    return true
                }
            }
        }
        // In a VK session market links are swallowed. Otherwise, for example, a market link with
        // id=x.y loads the Play Store details page for x.y in the view; one without an id, or one
        // that throws, drops to the generic scheme rule below.
        if (scheme == "market") {
            if (activity.vkSession) {
                return true
            }
            try {
                val id = url.toUri().getQueryParameter("id")
                if (!id.isNullOrEmpty()) {
                    val playUrl = "https://play.google.com/store/apps/details?id=$id"
                    if (!allowDuplicateNavigation && isSamePlayStoreTarget(view, playUrl)) {
                        logger.log(3, "skip duplicated redirect: $playUrl")
                        return true
                    }
                    view?.loadUrl(playUrl)
                    return true
                }
            } catch (e: Exception) {
                logger.logErrorWithStack("Failed to handle market:// URL: $url", e)
            }
        }
        // Any other non-web scheme is offered to outside apps and consumed whether or not a
        // handler exists; http, https and the listed local schemes return false.
        if (scheme != null && scheme !in listOf("http", "https", "about", "javascript", "data", "blob", "file", "content")) {
            val appIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            startExternalIntent(appIntent)
            activity.progressBar.visibility = View.GONE
            return true
        }
        return false
    }

    // Strips any explicit target so that only browsable handlers can receive the intent.
    fun startExternalIntent(intent: Intent): Boolean {
        val activity = owner as WebViewActivity
        val logger = activity.log2
        intent.action = Intent.ACTION_VIEW
        intent.setComponent(null)
        intent.setSelector(null)
        intent.flags = 0
        intent.clipData = null
        intent.categories?.toList()?.forEach { category ->
            intent.removeCategory(category)
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        return try {
            activity.startActivity(intent)
            logger.log(3, "external navigation launched, scheme=${intent.data?.scheme}")
            true
        } catch (e: ActivityNotFoundException) {
            logger.log(5, "No app handles external navigation, scheme=${intent.data?.scheme}")
            false
        } catch (e: SecurityException) {
            logger.log(5, "External navigation denied, scheme=${intent.data?.scheme}")
            false
        } catch (e: Exception) {
            logger.logError("External navigation failed, scheme=${intent.data?.scheme}, error=${e.javaClass.simpleName}")
            false
        }
    }

    /**
     * The injected script runs once per page thanks to a window flag, then reruns its dismiss step
     * on every DOM mutation and at 200, 600, 1200 and 2500 ms, disconnecting the observer after 20
     * seconds; it returns 'installed' or 'already' to the value callback.
     */
    companion object {
        // Injected into VK login pages: switches to manual entry and hides the app-login buttons.
        private const val VK_AUTORUN_JS = "(function(){\n  if (window.__pzVkDismissInstalled) {\n    try { window.__pzVkDismiss && window.__pzVkDismiss(); } catch(e){}\n    return 'already';\n  }\n  window.__pzVkDismissInstalled = true;\n  var APP = ['\u901a\u8fc7\u5e94\u7528\u767b\u5f55','Login via app','Sign in with the app','\u0412\u043e\u0439\u0442\u0438 \u0447\u0435\u0440\u0435\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435'];\n  var MANUAL = ['\u624b\u52a8\u8f93\u5165\u6570\u636e','Enter data manually','Enter manually','\u0412\u0432\u0435\u0441\u0442\u0438 \u0434\u0430\u043d\u043d\u044b\u0435 \u0432\u0440\u0443\u0447\u043d\u0443\u044e','\u0412\u0432\u0435\u0441\u0442\u0438 \u0434\u0430\u043d\u043d\u044b\u0435'];\n  var DONT = ['\u4e0d\u518d\u663e\u793a',\"Don't show again\",'Do not show again','\u0411\u043e\u043b\u044c\u0448\u0435 \u043d\u0435 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c'];\n  function norm(t){ return (t||'').replace(/\\s+/g,' ').trim(); }\n  function has(t, list){\n    t = norm(t);\n    for (var i=0;i<list.length;i++){ if (t.indexOf(list[i])>=0) return true; }\n    return false;\n  }\n  function ownText(el){\n    var s='';\n    for (var i=0;i<el.childNodes.length;i++){\n      var n=el.childNodes[i];\n      if (n.nodeType===3) s+=n.nodeValue;\n    }\n    var ot = norm(s);\n    return ot || norm(el.innerText||el.textContent);\n  }\n  function clickDontShow(){\n    var labels = document.querySelectorAll('label,div,span');\n    for (var i=0;i<labels.length;i++){\n      var el=labels[i];\n      if (!has(ownText(el), DONT)) continue;\n      if ((el.innerText||'').length > 60) continue;\n      var input = el.querySelector('input[type=checkbox]') ||\n        (el.previousElementSibling && el.previousElementSibling.querySelector &&\n          el.previousElementSibling.querySelector('input[type=checkbox]')) ||\n        (el.parentElement && el.parentElement.querySelector('input[type=checkbox]'));\n      if (input && !input.checked) { try { input.click(); } catch(e){} }\n      try { el.click(); } catch(e){}\n      return true;\n    }\n    return false;\n  }\n  function clickManual(){\n    var nodes = document.querySelectorAll('button,a,[role=\"button\"],div,span');\n    for (var i=0;i<nodes.length;i++){\n      var el=nodes[i];\n      var t=ownText(el);\n      if (!has(t, MANUAL)) continue;\n      if ((el.innerText||'').length > 80) continue;\n      try { el.click(); return true; } catch(e){}\n    }\n    return false;\n  }\n  function hideAppBtn(){\n    var nodes = document.querySelectorAll('button,a,[role=\"button\"],div,span');\n    var n=0;\n    for (var i=0;i<nodes.length;i++){\n      var el=nodes[i];\n      var t=ownText(el);\n      if (!has(t, APP)) continue;\n      if ((el.innerText||'').length > 80) continue;\n      el.style.setProperty('display','none','important');\n      el.style.setProperty('pointer-events','none','important');\n      n++;\n    }\n    return n;\n  }\n  function dismiss(){\n    clickDontShow();\n    var clicked = clickManual();\n    var hidden = hideAppBtn();\n    return {clicked:clicked, hidden:hidden};\n  }\n  window.__pzVkDismiss = dismiss;\n  dismiss();\n  var obs = new MutationObserver(function(){ dismiss(); });\n  try {\n    obs.observe(document.documentElement || document.body, {\n      childList:true, subtree:true\n    });\n  } catch(e){}\n  setTimeout(dismiss, 200);\n  setTimeout(dismiss, 600);\n  setTimeout(dismiss, 1200);\n  setTimeout(dismiss, 2500);\n  setTimeout(function(){ try{ obs.disconnect(); }catch(e){} }, 20000);\n  return 'installed';\n})();"

        /**
         * Case-insensitive; null is false. The suffix check includes the leading dot, so only the
         * bare domain and its real subdomains match, not a longer name that merely ends the same
         * way.
         */
        private fun isServiceHost(host: String?): Boolean {
            val h = host?.lowercase() ?: return false
            return h == "sampleservice.example" || h.endsWith(".sampleservice.example")
        }

        /**
         * True only when the page now shown is a Play Store details page and the target names the
         * same app id; a current page that is not one always gives false.
         */
        @JvmStatic
        fun isSamePlayStoreTarget(view: WebView?, url: String?): Boolean {
            val currentAppId = getPlayStoreAppId(view?.url)
            val targetAppId = getPlayStoreAppId(url)
            return !currentAppId.isNullOrEmpty() && currentAppId == targetAppId
        }

        /**
         * Needs an http or https scheme in any case and a non-empty host, so a scheme-only string
         * or a URL with an empty authority returns false.
         */
        @JvmStatic
        fun isHttpUrl(url: String?): Boolean {
            return !url.isNullOrEmpty() && url.toUri().let { uri ->
                (uri.scheme.equals("http", ignoreCase = true) ||
                    uri.scheme.equals("https", ignoreCase = true)) &&
                    !uri.host.isNullOrEmpty()
            }
        }

        /**
         * Only host play.google.com with the exact path /store/apps/details yields an id; an empty
         * id, or any exception while reading the query, gives null.
         */
        @JvmStatic
        fun getPlayStoreAppId(url: String?): String? {
            if (url.isNullOrEmpty()) {
                return null
            }
            val uri = url.toUri()
            if (!uri.host.equals("play.google.com", ignoreCase = true) ||
                uri.path != "/store/apps/details"
            ) {
                return null
            }
            return runCatching { uri.getQueryParameter("id") }.getOrNull()?.takeIf { it.isNotEmpty() }
        }
    }
}
