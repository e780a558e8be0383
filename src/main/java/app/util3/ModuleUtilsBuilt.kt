package app.util3

import android.content.Context
import androidx.compose.ui.unit.Density
import app.netapi.GroupRegistries
import media.HttpDnsClient
import netconfig.NSConfig

abstract class ModuleUtils {

	companion object {
		// initialized / initHttpDns / initSignal: the NS start-up steps that MtpMarsTransporter.init runs once.
		@JvmField
		var initialized = false

		/**
		 * Gives the HTTP DNS client (set up by the booster's start, HuHuSolteZo.initHttpDns) the NS
		 * config's context when it has none yet.
		 */
		@JvmStatic
		fun initHttpDns(config: NSConfig) {
			val context = config.context ?: throw NullPointerException("context must be not null")
			val client = HttpDnsClient.getInstance()
			if (client.context == null) {
				client.context = context.applicationContext ?: context
			}
		}

		/** Starts the signal wrapper from the NS config; false when no wrapper is made yet. */
		@JvmStatic
		fun initSignal(config: NSConfig): Boolean {
			val wrapper = GroupRegistries.signal ?: return false
			return wrapper.init(config)
		}

		@JvmStatic
		fun createDensityScale(context: Context): Density {
			// The compose stand-in's Density scales fonts linearly (no non-linear font scale converter).
			val fontScale = context.resources.configuration.fontScale
			return Density(context.resources.displayMetrics.density, fontScale)
		}
	}
}
