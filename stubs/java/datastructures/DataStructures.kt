/** androidx.collection's scatter map and object list (Compose runtime's multi-value map holds one of these per key) under the names the bodies use. */
package datastructures

typealias HashTable = androidx.collection.MutableScatterMap<Any?, Any?>
typealias ValueList = androidx.collection.MutableObjectList<*>
