package settings

/** The settings list's view model: the app's [app.media.MainViewModel], which keeps the settings switches. */
typealias SettingsViewModel = app.media.MainViewModel
