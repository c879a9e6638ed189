package app.chat

import app.media.MainViewModel

/** The chat screen's view model is the app's one view model. */
typealias ChatViewModel = MainViewModel
