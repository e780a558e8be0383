// Stand-in: a bundled SDK's data source and the repository over it (minified names; the SDK is not served).
package tm

open class DataSource

class Repository(@JvmField val source: DataSource)
