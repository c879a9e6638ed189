/** kotlinx.coroutines' Dispatchers under the made-up package dispatch the pay sheet's fragments import. */
package dispatch

typealias Dispatchers = kotlinx.coroutines.Dispatchers
