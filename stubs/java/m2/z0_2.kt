/** Stand-in: a type androidx.lifecycle.p0_2's kind 1 only passes on (a Compose foundation text-field internal); no member is called. */
package m2

interface z0_2
