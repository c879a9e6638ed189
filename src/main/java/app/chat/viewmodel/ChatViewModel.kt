package app.chat.viewmodel

import app.media.MainViewModel

/** The chat screens' view model under the package some of them name it by: the app's one view model. */
typealias ChatViewModel = MainViewModel
