package app.media

/** The chat screen's name for the app's view model: the one [MainViewModel] serves it too. */
typealias StickerViewModel = MainViewModel
