/**
 * A latest-value transform's block (kotlinx.coroutines' transformLatest, internal) under the made-up
 * name app.gesture.FlowSource: it turns one emitted value into emissions of the collector.
 */
package app.gesture

typealias FlowSource = suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?) -> Unit
