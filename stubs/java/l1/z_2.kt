/**
 * kotlinx.coroutines' dropWhile collector (an internal of Flow's limit operators) under the
 * obfuscated name l1.z_2, with no public counterpart. Only the merged DataStore body StateCollector
 * kind 1 builds it, which DataStore's own implementation runs; a plain declaration that hands each
 * value on (its predicate, androidx.lifecycle.r_2, is a plain declaration too).
 */
package l1

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class z_2(
    val matched: Ref.BooleanRef,
    val downstream: FlowCollector<Any?>,
    val predicate: Any?,
) : FlowCollector<Any?> {
    /** Stand-in: the realtime-events collector androidx.lifecycle.p0_2's kind 19 (built by no caller) makes; not identified, it drops the values. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: android.content.Context, scope: Any?, host: Any?, state: Any?) :
        this(Ref.BooleanRef(), FlowCollector {}, null)

    override suspend fun emit(value: Any?) = downstream.emit(value)
}
