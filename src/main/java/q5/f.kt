// The enum-as-int helpers (androidx.constraintlayout.core.d_2: b ordinal, c values) under the name this code uses.
package q5

typealias f = androidx.constraintlayout.core.d_2
