package ads.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import files.FileTask
import java.io.File

/**
 * kind records which constructor built the holder and how first, second and third are read. The
 * roles the program runs stay here: 14 (log archive done: app.settings.DebugClickListener via
 * compress.ZipUtil and app.coroutines.PaymentTask, which calls saveFile), 4 (a user and token with
 * the callbacks that wait on them, app.auth2.LoginManager) and 12 (slots of the transport wiring in
 * telemetry.OpenIdProvider, which nothing starts). The other kinds and members (transport job
 * scheduler, latency monitor, GC stats, exposure, emoji, ... roles) are set aside unchanged in
 * DispatchHolderRoles: nothing calls them.
 */
class DispatchHolder : app.provide.InstanceSource<Any?> {
	@JvmField
	val kind: Int

	@JvmField var first: Any? = null
	@JvmField var second: Any? = null
	@JvmField var third: Any? = null

	constructor(
		a: Int,
		field1: Any?,
		field2: Any?,
		field3: Any?
	) {
		kind = a
		first = field1
		second = field2
		third = field3
	}

	constructor(client: Any?, token: String) {
		kind = 4
		val completions = ArrayList<Any?>()
		first = client
		second = token
		third = completions
	}


	/** Kind 12: the transport graph's work scheduler (context provider, event store, scheduling config). */
	override fun get(): Any? = telemetry.ServedWorkScheduler(first, (second as app.provide.InstanceSource<*>).get(), third)

	fun saveFile() {
		when (kind) {
			14 -> {
				val file = File(first as File, second as String)
				val handler = Handler(Looper.getMainLooper())
				val context = third as Context
				handler.post(FileTask(13, file, context))
			}
			else -> {
				File((first as String) + File.separator + (second as String))
			}
		}
	}
}
