/** Kotlin's ArrayDeque under the made-up name deque.ArrayQueue. */
package deque

typealias ArrayQueue<T> = kotlin.collections.ArrayDeque<T>
