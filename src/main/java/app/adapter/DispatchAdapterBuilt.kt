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

}
