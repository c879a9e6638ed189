package app.chat.ui

import app.ui.semantics.SharedElementLocals

/** A destination of the phone's NavHostLambda as AnimatedSectionContent names it. */
typealias TabSection = Destination

/** The shared-element locals (SharedElementLocals) under the names AnimatedSectionContent provides them by. */
val LocalTransitionScope get() = SharedElementLocals.transitionScope

val LocalAnimatedScope get() = SharedElementLocals.visibilityScope
