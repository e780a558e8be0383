package jump

/** Where a jump was asked from; a JumpEvent carries one of these with the jump's data. */
sealed class JumpSource

/** A jump asked from the primary entry (ActionHandler kind 6). */
class PrimaryJumpSource : JumpSource()

/** A jump asked from the secondary entry (ActionHandler kind 7). */
class SecondaryJumpSource : JumpSource()

/** A jump asked from the tertiary entry (ActionHandler kind 8). */
class TertiaryJumpSource : JumpSource()
