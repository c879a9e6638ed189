/**
 * Media3 UI's PlayerView under the name ContentTransitionLambda kind 18 builds it by from a Context:
 * the view factory beside kind 4, which releases the same view's player.
 */
package app.chat.ui

typealias ContentView = androidx.media3.ui.PlayerView
