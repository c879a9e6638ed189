package app.media

/** StateResetAction under the name ComposeSectionLambda kind 6 builds it by (its kind 20 cycles the auto-lock delay). */
typealias ViewModelAction = StateResetAction
