@file:JvmName("SettingsScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The setter of a settings screen's "storage" switch kept in a Compose state (a `by mutableStateOf`
 * local, so callers hand the state itself): every caller (SetAuthStepAction, ValueSetterAction,
 * ScreenLambda2) writes a plain Boolean into it, the way the three sibling switches are written.
 */
fun setStorageEnabled(state: MutableState<in Boolean>, enabled: Boolean) {
    state.value = enabled
}

/** The privacy switch's setter (ValueSetterAction's kinds 1, 4, 10), written as [setStorageEnabled]. */
fun setPrivacyEnabled(state: MutableState<in Boolean>, enabled: Boolean) {
    state.value = enabled
}

/** The notifications switch's setter (ValueSetterAction's kinds 3 and 8). */
fun setNotificationsEnabled(state: MutableState<in Boolean>, enabled: Boolean) {
    state.value = enabled
}

/** The power-saving switch's setter (ValueSetterAction's kinds 5, 11 and 18). */
fun setPowerSaveEnabled(state: MutableState<in Boolean>, enabled: Boolean) {
    state.value = enabled
}
