/** kotlin.collections' read-only reversed view of a list (the class asReversed builds) under the obfuscated name fi.g_2. */
package fi

fun g_2(list: List<Any?>): List<Any?> = list.asReversed()
