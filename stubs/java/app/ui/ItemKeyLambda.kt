/** The lazy list's per-item key lambda under the name app.ui.DispatchLambda kind 5 uses: app.compose.foundation.ItemKeyLambda. */
package app.ui

typealias ItemKeyLambda = app.compose.foundation.ItemKeyLambda
