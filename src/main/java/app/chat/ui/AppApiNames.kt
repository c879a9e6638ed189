package app.chat.ui

import app.api.ApiClient
import dev.messenger.app.App

/** [App.api] under the name BotAnswersLoader and WebAppLoader read it by. */
fun App.apiClient(): ApiClient = api
