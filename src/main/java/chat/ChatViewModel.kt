package chat

import app.media.MainViewModel

/** The chat screens' view model under the package MediaPickerKt names it by: the app's one view model. */
typealias ChatViewModel = MainViewModel
