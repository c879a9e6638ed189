/** Compose foundation's selection CrossStatus (internal) under the obfuscated name m2.j_2. */
package m2

enum class j_2 { CROSSED, NOT_CROSSED, COLLAPSED }
