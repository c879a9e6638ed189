package app.media

/** app.media's name for the app's view model (MultiLambda kind 0 moves an upload's progress on it): the one [MainViewModel]. */
typealias ChatViewModel = MainViewModel
