/** Stand-in: a Compose foundation gesture state (androidx.lifecycle.p0_2 kind 8 runs a block on it); only the library builds that kind. */
package c4

interface a0_2
