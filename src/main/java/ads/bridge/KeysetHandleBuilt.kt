package ads.bridge

/**
 * A kind-tagged pair. The one kind the program builds is 19 (app.monitor5 LinkCallback dispatch: the
 * lorvavel update-user-info reply, value = the reply bytes, extra = the parsed result, read by
 * media.MediaSupportProvider.l). Its other kinds, constructors and members (Tink keysets, play-billing
 * logging, ad-SDK callbacks, ...) are set aside unchanged in KeysetHandleRoles: nothing builds or calls them.
 */
class KeysetHandle {

    @JvmField
    val kind: Int
    @JvmField
    var value: Any? = null
    @JvmField
    var extra: Any? = null

    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }
}
