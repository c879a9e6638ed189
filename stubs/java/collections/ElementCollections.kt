/** androidx.collection's ObjectList, ScatterSet, ScatterMap and IntObjectMap under the made-up names app.payment.DispatchLambda2 kinds 7 to 9 and 12 use. */
package collections

typealias ElementList = androidx.collection.ObjectList<*>
typealias ElementSet = androidx.collection.ScatterSet<*>
typealias ElementMap = androidx.collection.ScatterMap<*, *>
typealias IntKeyedMap = androidx.collection.IntObjectMap<*>
