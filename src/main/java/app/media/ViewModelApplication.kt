package app.media

import android.app.Application

/** The view model's application under the name StateResetAction kind 0 reads it by (AndroidViewModel keeps its own field private). */
val MainViewModel.application: Application get() = app
