package app.banner2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The banner pager loop's views of a pager snapshot flow, by kind: kind 0 passes only true values
 * (the pager has come to rest), kind 1 passes every snapshot on to the title sync, which skips the
 * ones taken while the banner is hidden.
 */
class PagerFlow(
	private val source: Flow<Any?>,
	private val kind: Int,
) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		source.collect { value ->
			if (kind != 0 || value == true) {
				collector.emit(value)
			}
		}
	}
}
