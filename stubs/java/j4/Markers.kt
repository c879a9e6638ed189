/** Stand-in: types androidx.lifecycle.p0_2 only passes on (r0_2 in kind 10, s0_2 in kind 19), from a library not identified; no member is called. */
package j4

interface r0_2
interface s0_2
