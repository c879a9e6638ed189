/** Media3 UI's PlayerView under the obfuscated name (package k9, its player controls) app.chat.ui.ContentTransitionLambda kind 4 releases. */
package k9

typealias d0_2 = androidx.media3.ui.PlayerView
