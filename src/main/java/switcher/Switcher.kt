package switcher

/** Whether a node switch is still wanted. */
fun interface SwitchCondition {
    operator fun invoke(): Boolean
}

/** Told the admission result of a switch. */
fun interface AdmissionCallback {
    operator fun invoke(result: Any?)
}
