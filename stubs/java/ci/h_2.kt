/** IntRange under the obfuscated name ci.h_2 (a lazy layout's nearest range). */
package ci

typealias h_2 = IntRange
