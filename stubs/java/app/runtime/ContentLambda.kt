/** Compose's ComposableLambda under the made-up name app.runtime.ContentLambda. */
package app.runtime

typealias ContentLambda = androidx.compose.runtime.internal.ComposableLambda
