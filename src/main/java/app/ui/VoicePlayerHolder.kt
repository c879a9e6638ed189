/** The note player under the package PlayerPreparedListener names it by (TaskSuspendLambda kind 14 names it `voice.VoicePlayerHolder`). */
package app.ui

typealias VoicePlayerHolder = voice.VoicePlayerHolder
