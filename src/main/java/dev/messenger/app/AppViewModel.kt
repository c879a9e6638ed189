package dev.messenger.app

/** The name ChatSettingsContent gives the app's one view model. */
typealias AppViewModel = app.media.MainViewModel
