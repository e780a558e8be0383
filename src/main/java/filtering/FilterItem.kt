package filtering

/**
 * An entry of the diag upload's file filter. Its only use is app.diag.ConvertFunction kind 2,
 * which casts its argument to this type and passes it; no caller reads a member.
 */
open class FilterItem
