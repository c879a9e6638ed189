/** Compose UI's Alignment under the made-up package PaymentActionLambda kind 7 imports it from. */
package app.ui.alignment

typealias Alignment = androidx.compose.ui.Alignment
