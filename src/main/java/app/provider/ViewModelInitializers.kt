package app.provider

import app.maintab.ValueMapper
import app.boost.state.StatusViewModel
import kotlin.reflect.KClass

object ViewModelInitializers {

	@JvmField
	val factory: w7.d_2

	init {
		val initializers = LinkedHashMap<KClass<*>, w7.f<*>>()
		val mapper = ValueMapper(11)
		// Each view-model class may have only one initializer, and a second registration for the
		// same class throws.
		val clazz = StatusViewModel::class
		if (initializers.containsKey(clazz)) {
			throw IllegalArgumentException(
				"A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
			)
		}
		initializers[clazz] = w7.f(clazz, mapper)
		factory = w7.d_2(*initializers.values.toTypedArray())
	}
}
