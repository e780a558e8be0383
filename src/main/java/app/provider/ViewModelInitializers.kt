package app.provider

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.maintab.ValueMapper
import app.boost.state.StatusViewModel

object ViewModelInitializers {

	@JvmField
	val factory: ViewModelProvider.Factory

	init {
		val mapper = ValueMapper(11)
		// One initializer per view-model class: StatusViewModel is made by ValueMapper kind 11.
		val builder = InitializerViewModelFactoryBuilder()
		builder.addInitializer(StatusViewModel::class) { mapper(this) as StatusViewModel }
		factory = builder.build()
	}
}
