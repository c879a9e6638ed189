/** AndroidX's photo picker launcher (d.j_2) under the name ScreenLambda2's sticker grid gives it. */
package app.ui.semantics

typealias FilePickerLauncher = d.j_2
