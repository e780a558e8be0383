package registry

import coil.ComponentRegistry
import decoding.DecoderFactory
import engine.Interceptor
import fetching.FetcherFactory
import keying.Keyer
import mapping.DataMapper

/** Adds components to a copy of [registry]'s lists (what is added comes after what it held). */
class RegistryBuilder(registry: ComponentRegistry) {
    @JvmField val interceptors: MutableList<Interceptor> = registry.interceptors.toMutableList()
    @JvmField val mappers: MutableList<Pair<DataMapper, Class<*>>> = registry.mappers.toMutableList()
    @JvmField val keyers: MutableList<Pair<Keyer, Class<*>>> = registry.keyers.toMutableList()
    @JvmField val fetchers: MutableList<Pair<FetcherFactory, Class<*>>> = registry.fetchers.toMutableList()
    @JvmField val decoders: MutableList<DecoderFactory> = registry.decoders.toMutableList()

    fun addMapper(mapper: DataMapper, type: Class<*>) {
        mappers.add(mapper to type)
    }

    fun addFetcher(factory: FetcherFactory, type: Class<*>) {
        fetchers.add(factory to type)
    }
}
