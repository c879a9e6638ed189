/** Compose foundation's MutatePriority under the made-up name app.ui3.Dispatchers (ValueAnimationCoroutine's Dispatchers.Default). */
package app.ui3

typealias Dispatchers = androidx.compose.foundation.MutatePriority
