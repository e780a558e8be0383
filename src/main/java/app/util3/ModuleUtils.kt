package app.util3

import android.content.Context

import com.dallevex.hyhttpdns.dns.HttpDns
import com.dallevex.hyhttpdns.dns.u
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper
import com.dallevex.lorvavel.wrapper.r
import com.dallevex.lorvavel.wrapper.s

import app.store.DnsService

import logging.Logging

import media.MediaSupportProvider

import media2.ServiceHolder

abstract class ModuleUtils {

	companion object {
		@JvmField
		var initialized = false

		@JvmStatic
		fun createDensityScale(context: Context): k5.e {
			val fontScale = context.resources.configuration.fontScale
			return k5.e(
				context.resources.displayMetrics.density,
				fontScale,
				l5.b_2.a(fontScale) ?: k5.n(fontScale)
			)
		}

		@JvmStatic
		fun initHttpDns(state: InitConfig) {
			val dnsOptions = u()
			val signalOptions = state.signalOptions
			// Without signal options, dnsOptions.a keeps the default set by u().
			if (signalOptions != null) {
				dnsOptions.a = signalOptions.d
			}
			val dnsService = DnsService(26)
			val context = state.context
			val builder = c10.f()
			builder.b = null
			builder.c = null
			builder.d = null
			builder.e = ""
			builder.f = ""
			// The builder fields are reset before this check, so a null context throws before
			// HttpDns is initialised.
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
				// The option fields are copied into a fresh r, so later changes to
				// state.signalOptions do not reach the wrapper.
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
			// Zero or negative times leave the default in config.k, and the same rule applies to
			// config.l below.
			config.k = state.appMsgTime.takeIf { it > 0 } ?: config.k
			config.l = state.pullMsgTime.takeIf { it > 0 } ?: config.l
			config.m = state.orangeConfig
			// Only false overrides the default. A true heartbeatEnabled leaves config.n as it was.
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

	}
}
