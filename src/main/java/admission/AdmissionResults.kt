package admission

/** What a boost admission check decides. */
sealed interface AdmissionResult

/** The boost is refused. */
object Denied : AdmissionResult

/** The boost may go on; [consume] is the check that must still hold when the grant is used. */
class Granted(@JvmField val consume: Any?) : AdmissionResult

/** The user must be asked first (e.g. to watch an ad or open VIP); [offer] is what is offered. */
class Prompt(@JvmField val offer: Any?) : AdmissionResult

/** The account could not be verified; the boost goes on only while the account still checks out. */
object Unverified : AdmissionResult
