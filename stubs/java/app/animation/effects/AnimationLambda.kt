/** Compose animation's content effect (PaymentActionLambda kind 6), an internal of the library: a plain declaration. */
package app.animation.effects

class AnimationLambda(val owner: Any?, val value: Any?, val scope: Any?, val kind: Int)
