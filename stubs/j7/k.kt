// Stand-in: androidx DataStore's SharedPreferencesMigration constant MIGRATE_ALL_KEYS under the minified name j7.k.a
// (not served under that name): the set that means "migrate every key"; it is compared by identity.
package j7

object k {
    @JvmField
    val a: Set<String> = LinkedHashSet()
}
