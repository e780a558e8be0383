// Roles of ModuleUtils that nothing builds or calls, set aside unchanged (out of the build).
package app.util3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Debug
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.pulltorefresh.FloatRange

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.y3_2
import com.dallevex.hyhttpdns.dns.HttpDns
import com.dallevex.hyhttpdns.dns.u
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper
import com.dallevex.lorvavel.wrapper.r
import com.dallevex.lorvavel.wrapper.s
import com.seldenia.booster.utils.AdController
import com.tencent.rmonitor.common.util.StackUtil

import app.store.DnsService

import java.io.IOException
import java.lang.reflect.Field

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import logging.Logging

import media.MediaSupportProvider

import media2.ServiceHolder

abstract class ModuleUtilsRoles {

	abstract fun getValue(target: Any?): Float

	abstract fun setValue(target: Any?, value: Float)

	companion object {
		// initialized / initHttpDns / initSignal: called only by MtpMarsTransporter.init (set aside too).
		@JvmField
		var initialized = false

		// Builds the DNS options and a builder from the config, then hands the wrapped builder to
		// the HttpDns singleton's init; a null context throws before that init call is reached, so
		// nothing is initialized.
		@JvmStatic
		fun initHttpDns(state: InitConfig) {
			val dnsOptions = u()
			val signalOptions = state.signalOptions
			if (signalOptions != null) {
				// Only field d is carried over, and only when signal options exist; otherwise the
				// options keep whatever u() gave them.
				dnsOptions.a = signalOptions.d
			}
			val dnsService = DnsService(26)
			val context = state.context
			val builder = c10.f()
			// The builder is reset to null and empty strings first, then overwritten below; the
			// context check sits between, so a missing context never leaves a half-filled builder
			// passed on.
			builder.b = null
			builder.c = null
			builder.d = null
			builder.e = ""
			builder.f = ""
			if (context == null) {
				throw NullPointerException("context must be not null")
			}
			builder.a = context
			builder.d = ServiceHolder.getInstance()
			builder.b = dnsOptions
			builder.c = dnsService
			builder.f = state.ext
			builder.e = state.bindPhone
			HttpDns.getInstance().init(com.dallevex.hyhttpdns.dns.k(builder))
		}

		@JvmStatic
		fun initSignal(state: InitConfig): Boolean {
			val logging = Logging()
			val options = state.signalOptions
			val lorvaVelWrapper: s? = if (options != null) {
				// A fresh r(0) receives copies of b, d, e and c so the wrapper does not hold the
				// config's own options object.
				val optionsCopy = r(0)
				optionsCopy.b = options.b
				optionsCopy.d = options.d
				optionsCopy.e = options.e
				optionsCopy.c = options.c
				s(optionsCopy)
			} else null
			val mediaSupport = MediaSupportProvider()
			val config = com.dallevex.lorvavel.wrapper.p(state.context)
			config.b = state.domain
			config.c = state.tab
			config.d = state.secret
			config.e = state.url
			config.f = state.appId
			config.h = state.hostExtra
			config.g = logging
			config.i = ServiceHolder.getInstance()
			config.j = lorvaVelWrapper
			// Timeouts override the defaults only when positive: appMsgTime 0 or -5 leaves
			// config.k as p set it, while 3000 replaces it.
			config.k = state.appMsgTime.takeIf { it > 0 } ?: config.k
			config.l = state.pullMsgTime.takeIf { it > 0 } ?: config.l
			config.m = state.orangeConfig
			// takeIf { !it } yields false only when the flag is false and null when it is true, so
			// only a disabled heartbeat is written and true keeps config.n's default.
			config.n = state.heartbeatEnabled.takeIf { !it } ?: config.n
			config.p = mediaSupport
			config.s = state.ext
			config.q = state.bindPhone
			config.r = state.signalExtra
			config.t = state.signalRegion
			config.u = state.signalSwitch
			config.o = state.signalOption
			return LorvaVelWrapper.getInstance().init(com.dallevex.lorvavel.wrapper.q(config))
		}

		@JvmField
		var application: Application? = null

		@JvmField
		var stateValue = 0

		@JvmField
		var modeValue = 0

		@JvmField
		var countValue = 0

		@JvmField
		var indexValue = 0

		@JvmField
		var levelValue = 0

		@JvmField
		var flagValue = 0

		// Reads the ART GC count when sx.c3_2.i.b() is at least 23; -2000 means that gate failed
		// or the parsed count was negative, and -1000 means any throwable, such as a non-numeric
		// stat, was caught and logged.
		@JvmStatic
		fun getGcCount(): Long =
			try {
				if (sx.c3_2.i.b() >= 23) {
					val parseLong = java.lang.Long.parseLong(Debug.getRuntimeStat("art.gc.gc-count"))
					if (parseLong >= 0L) parseLong else -2000L
				} else -2000L
			} catch (e: Throwable) {
				n10.d_2.a.b("Bugly_GcGuard", e)
				-1000L
			}

		@JvmStatic
		fun toEventBundles(list: ArrayList<tk.j>): ArrayList<Bundle> {
			val bundles = ArrayList<Bundle>()
			for (event in list) {
				val bundle = Bundle()
				bundle.putInt("event_type", event.a_5)
				bundle.putLong("event_timestamp", event.b)
				bundles.add(bundle)
			}
			return bundles
		}

		@JvmStatic
		@Throws(IOException::class)
		fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
			when {
				transform != null -> appendable.append(transform(element))
				element == null || element is CharSequence -> appendable.append(element as CharSequence?)
				element is Char -> appendable.append(element)
				else -> appendable.append(element.toString())
			}
		}

		@JvmStatic
		fun asJsonDecoder(decoder: Decoder): JsonDecoder =
			decoder as? JsonDecoder
				?: throw IllegalStateException(
					"This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
				)

		@JvmStatic
		fun asJsonEncoder(encoder: Encoder): JsonEncoder =
			encoder as? JsonEncoder
				?: throw IllegalStateException(
					"This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
				)

		@JvmStatic
		fun createCoroutineUnintercepted(
			receiver: Continuation<*>,
			completion: Continuation<*>,
			block: Function2<Any?, Any?, Any?>
		): Continuation<*> {
			if (block is dc0.a_2) {
				return block.create(receiver, completion)
			}
			val context = completion.context
			if (context === EmptyCoroutineContext) {
				return cc0.b_2(completion, receiver, block)
			}
			return cc0.c_2(completion, context, block, receiver)
		}

		@JvmStatic
		fun findApplication(context: Context?): Application? {
			if (context == null) return null
			return try {
				when (context) {
					is Application -> context
					is Activity -> context.application
					else -> context.applicationContext as? Application
				}
			} catch (e: Exception) {
				dy.b_2.c(3, e, "Get Application failed")
				null
			}
		}

		@JvmStatic
		fun getStaticIntField(str: String?, vararg strArr: String?): Int {
			try {
				val clazz = Class.forName(str)
				for (str2 in strArr) {
					var declaredField: Field? = null
					try {
						declaredField = clazz.getField(str2)
					} catch (unused: Exception) {
					}
					// A field that exists but holds no Int throws here, is caught by the outer
					// handler and logged, and the result is -1, the same as an unknown class or no
					// matching name.
					if (declaredField != null) return declaredField.get(declaredField) as Int
				}
			} catch (e: Exception) {
				y3_2.G("video.VideoReportPlayerUtils", "getStaticFiledFromClass," + e.toString())
			}
			return -1
		}

		@JvmStatic
		fun getFilteredStackTrace(e: Throwable): String {
			val stackTraces = e.stackTrace
			if (stackTraces != null && stackTraces.isNotEmpty()) {
				val arrayList = ArrayList<StackTraceElement>(stackTraces.size)
				var i = 0
				while (i < stackTraces.size) {
					val className = stackTraces[i].className
					// Frames whose class name starts with one of StackUtil's prefixes are left out
					if (StackUtil.a.none { className.startsWith(it as String, false) }) {
						arrayList.add(stackTraces[i])
					}
					i++
				}
				val sb = StringBuffer(arrayList.size)
				for (append in arrayList) {
					sb.append(append)
					sb.append('\n')
				}
				return sb.toString()
			}
			return ""
		}

		@JvmStatic
		fun intercepted(continuation: Continuation<*>): Continuation<*> =
			(continuation as? dc0.c_2)?.intercepted() ?: continuation

		@JvmStatic
		fun isEndGravity(view: View): Boolean {
			val params = view.layoutParams
			var gravity = if (params is FrameLayout.LayoutParams) params.gravity else -1
			if (gravity == -1) gravity = Gravity.END
			return Gravity.getAbsoluteGravity(gravity, view.layoutDirection) and (Gravity.LEFT or Gravity.RIGHT) == Gravity.RIGHT
		}

		@JvmStatic
		fun walkParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
			// Runs only with a live connection and no hint text; the loop stops at the first
			// parent that is not a View, such as null.
			if (connection != null && info.hintText == null) {
				// Climbs the view hierarchy without acting on any parent
				var parent: ViewParent? = view.parent
				while (parent is View) {
					parent = parent.parent
				}
			}
		}

		@JvmStatic
		suspend fun flingAndSettle(target: FloatRange, velocity: Float, decay: v1.s?): k5.q {
			val velocityLeft = Ref.FloatRef()
			velocityLeft.element = velocity
			if (decay != null && abs(velocity) > 1.0f) {
				val lastValue = Ref.FloatRef()
				val animationState = v1.c_2.a(0.0f, velocity, 28)
				v1.c_2.d(animationState, decay, false, AdController(12, lastValue, target, velocityLeft))
				target.onFlingEnd()
			}
			return k5.q(sx.s9.h(0.0f, velocityLeft.element))
		}

		@JvmStatic
		fun startCoroutineUninterceptedOrReturn(
			block: Function2<Any?, Any?, Any?>,
			receiver: Any?,
			completion: Continuation<*>
		): Any? {
			val context = completion.context
			val wrapped: dc0.a_2 =
				if (context === EmptyCoroutineContext) cc0.d_2(completion) else cc0.e(context, completion)
			return block.invoke(receiver, wrapped)
		}

		@JvmStatic
		fun parseStatus(str: String?): Status {
			if (TextUtils.isEmpty(str)) {
				return Status(17499)
			}
			val parts = str!!.split(":", limit = 2).toMutableList()
			parts[0] = parts[0].trim { it <= ' ' }
			if (parts.size > 1) {
				parts[1] = parts[1].trim { it <= ' ' }
			}
			return if (parts.size > 1) toStatus(parts[0], parts[1]) else toStatus(parts[0], null)
		}

		@JvmStatic
		fun toStatus(str: String, str2: String?): Status {
			val i2: Int

			when (str) {
				"INTERNAL_SUCCESS_SIGN_OUT" -> i2 = 17091
				"WEB_INTERNAL_ERROR" -> i2 = 17062
				"RESET_PASSWORD_EXCEED_LIMIT", "TOO_MANY_ATTEMPTS_TRY_LATER" -> i2 = 17010
				"WEB_STORAGE_UNSUPPORTED" -> i2 = 17065
				"INVALID_LOGIN_CREDENTIALS", "INVALID_IDP_RESPONSE", "INVALID_PENDING_TOKEN" -> i2 = 17004
				"SESSION_EXPIRED" -> i2 = 17051
				"INVALID_SESSION_INFO" -> i2 = 17046
				"QUOTA_EXCEEDED" -> i2 = 17052
				"WEB_CONTEXT_CANCELED" -> i2 = 17058
				"INVALID_CODE" -> i2 = 17044
				"CREDENTIAL_MISMATCH" -> i2 = 17002
				"REJECTED_CREDENTIAL" -> i2 = 17075
				"INVALID_MESSAGE_PAYLOAD" -> i2 = 17031
				"INVALID_CUSTOM_TOKEN" -> i2 = 17000
				"EMAIL_EXISTS" -> i2 = 17007
				"TOKEN_EXPIRED" -> i2 = 17021
				"OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> i2 = 17006
				"SECOND_FACTOR_EXISTS" -> i2 = 17087
				"MISSING_MFA_PENDING_CREDENTIAL" -> i2 = 17081
				"MISSING_RECAPTCHA_TOKEN" -> i2 = 17201
				"CAPTCHA_CHECK_FAILED" -> i2 = 17056
				"WEB_NETWORK_REQUEST_FAILED" -> i2 = 17061
				"INVALID_SENDER" -> i2 = 17032
				"INVALID_CERT_HASH" -> i2 = 17064
				"DYNAMIC_LINK_NOT_ACTIVATED" -> i2 = 17068
				"INVALID_RECAPTCHA_ACTION" -> i2 = 17203
				"INVALID_TENANT_ID" -> i2 = 17079
				"INVALID_APP_CREDENTIAL" -> i2 = 17028
				"EMAIL_CHANGE_NEEDS_VERIFICATION" -> i2 = 17090
				"ADMIN_ONLY_OPERATION" -> i2 = 17085
				"CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> i2 = 17014
				"MISSING_CLIENT_TYPE" -> i2 = 17204
				"MISSING_CODE" -> i2 = 17043
				"INVALID_REQ_TYPE" -> i2 = 17207
				"INVALID_PHONE_NUMBER" -> i2 = 17042
				"FEDERATED_USER_ID_ALREADY_LINKED" -> i2 = 17025
				"USER_DISABLED" -> i2 = 17005
				"INVALID_EMAIL", "INVALID_IDENTIFIER" -> i2 = 17008
				"MISSING_SESSION_INFO" -> i2 = 17045
				"INVALID_VERIFICATION_PROOF" -> i2 = 17049
				"MISSING_MFA_ENROLLMENT_ID" -> i2 = 17082
				"UNAUTHORIZED_DOMAIN" -> i2 = 17038
				"UNSUPPORTED_TENANT_OPERATION" -> i2 = 17073
				"INVALID_RECAPTCHA_TOKEN" -> i2 = 17202
				"MISSING_CLIENT_IDENTIFIER" -> i2 = 17093
				"INVALID_RECIPIENT_EMAIL" -> i2 = 17033
				"INVALID_PROVIDER_ID" -> i2 = 17071
				"RECAPTCHA_NOT_ENABLED" -> i2 = 17200
				"INVALID_DYNAMIC_LINK_DOMAIN" -> i2 = 17074
				"USER_NOT_FOUND", "EMAIL_NOT_FOUND" -> i2 = 17011
				"MFA_ENROLLMENT_NOT_FOUND" -> i2 = 17084
				"SECOND_FACTOR_LIMIT_EXCEEDED" -> i2 = 17088
				"UNSUPPORTED_FIRST_FACTOR" -> i2 = 17089
				"INVALID_PASSWORD" -> i2 = 17009
				"EXPIRED_OOB_CODE" -> i2 = 17029
				"INVALID_MFA_PENDING_CREDENTIAL" -> i2 = 17083
				"INVALID_HOSTING_LINK_DOMAIN" -> i2 = 17214
				"MISSING_EMAIL" -> i2 = 17034
				"WEAK_PASSWORD" -> i2 = 17026
				"UNVERIFIED_EMAIL" -> i2 = 17086
				"MISSING_PASSWORD" -> i2 = 17035
				"NO_SUCH_PROVIDER" -> i2 = 17016
				"<<Network Error>>", "TIMEOUT" -> i2 = 17020
				"ALTERNATE_CLIENT_IDENTIFIER_REQUIRED" -> i2 = 18002
				"INVALID_RECAPTCHA_VERSION" -> i2 = 17206
				"MISSING_RECAPTCHA_VERSION" -> i2 = 17205
				"INVALID_OOB_CODE" -> i2 = 17030
				"USER_CANCELLED" -> i2 = 18001
				"MISSING_PHONE_NUMBER" -> i2 = 17041
				"INVALID_ID_TOKEN" -> i2 = 17017
				"WEB_CONTEXT_ALREADY_PRESENTED" -> i2 = 17057
				"MISSING_CONTINUE_URI" -> i2 = 17040
				"REQUIRES_SECOND_FACTOR_AUTH" -> i2 = 17078
				"MISSING_OR_INVALID_NONCE" -> i2 = 17094
				"UNSUPPORTED_PASSTHROUGH_OPERATION" -> i2 = 17095
				else -> i2 = 17499
			}
			// Known codes carry the detail, possibly null, as the message; for 17499 the name and
			// detail are joined with ":" through m8.f.k, or the name alone is the message, so
			// "FOO" gives Status(17499, "FOO").
			return if (i2 != 17499) Status(i2, str2) else if (str2 != null) Status(i2, m8.f.k(str, ":", str2)) else Status(i2, str)
		}
	}
}
