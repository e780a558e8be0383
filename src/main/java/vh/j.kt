package vh

/**
 * The exposure reporter of the element reporting; kind 27 is the one the exposure cache
 * (app.core2.TaggedHolder kind 11) keeps. No caller in the build calls a member of it.
 */
class j(@JvmField val kind: Int)
