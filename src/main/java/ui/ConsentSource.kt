package ui

/**
 * Where a consent setting came from; code is the character the consent-source text writes for it
 * ("1" then one code per ConsentType, in the type's order).
 */
enum class ConsentSource(@JvmField val code: Char) {
    UNSET('0'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4'),
}
