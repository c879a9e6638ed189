/** Stand-ins for Compose runtime's multi-value map internals: only what the bodies use. */
package datastructures

class HashTable : HashMap<Any?, Any?>()

class ValueList : ArrayList<Any?>()
