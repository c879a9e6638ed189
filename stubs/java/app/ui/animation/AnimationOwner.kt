/** Compose's animated-content owner (PaymentActionLambda kind 6), an internal of the library: a plain declaration; no member is called. */
package app.ui.animation

class AnimationOwner
