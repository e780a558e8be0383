package app.adapter

class DispatchAdapter {
    @JvmField
    var target: Any? = null
    @JvmField
    var delegate: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    /**
     * Runs one field search (WebClientFactory.search): walks the fields of [target] and of the
     * objects they hold that the builder's page lets it step into, up to params.extra levels, and
     * returns the params.index-th field (-1: the first) that the builder's filter matches, or null.
     */
    fun dispatch(target: Any?, builder: invocation.InvocationBuilder): ads.bridge.RequestHolder? {
        val params = builder.params as ads.bridge.InvocationParams
        val matches = ArrayList<ads.bridge.RequestHolder>()
        val visited = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
        var level = listOfNotNull(target)
        var depth = 0
        while (level.isNotEmpty() && depth < params.extra) {
            val next = ArrayList<Any>()
            for (owner in level) {
                if (!visited.add(owner)) continue
                var cls: Class<*>? = owner.javaClass
                while (cls != null && cls != Any::class.java) {
                    for (field in cls.declaredFields) {
                        if (java.lang.reflect.Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                        val request = ads.bridge.HookedRequest(owner, field)
                        if (builder.filter?.matches(request) == true) {
                            matches.add(request)
                            if (params.index < 0 || matches.size > params.index) return matches.last()
                        }
                        val value = request.result ?: continue
                        if (builder.page?.accepts(value) != false) next.add(value)
                    }
                    cls = cls.superclass
                }
            }
            level = next
            depth++
        }
        return null
    }
}
