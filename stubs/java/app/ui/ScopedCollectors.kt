/** ScopedFlowCollector kind 1's child body: the latest value handed to the transform block with the collector. */
package app.ui

import app.gesture.FlowSource
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectEmitted(source: FlowSource, collector: FlowCollector<Any?>, value: Any?) = source(collector, value)
