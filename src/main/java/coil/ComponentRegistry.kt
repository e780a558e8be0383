package coil

import decoding.DecoderFactory
import engine.Interceptor
import fetching.FetcherFactory
import keying.Keyer
import mapping.DataMapper

/**
 * The image loader's components, in the order they are tried: interceptors, data mappers (each
 * with the data type it takes), keyers, fetcher factories, decoder factories.
 */
class ComponentRegistry @JvmOverloads constructor(
    @JvmField val interceptors: List<Interceptor> = emptyList(),
    @JvmField val mappers: List<Pair<DataMapper, Class<*>>> = emptyList(),
    @JvmField val keyers: List<Pair<Keyer, Class<*>>> = emptyList(),
    @JvmField val fetchers: List<Pair<FetcherFactory, Class<*>>> = emptyList(),
    @JvmField val decoders: List<DecoderFactory> = emptyList(),
)
