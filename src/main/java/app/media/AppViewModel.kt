package app.media

/** app.media's name for the app's view model (SaveNameAction saves the display name through it): the one [MainViewModel]. */
typealias AppViewModel = MainViewModel
