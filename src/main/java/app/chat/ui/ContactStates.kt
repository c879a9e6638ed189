package app.chat.ui

import androidx.compose.runtime.MutableState

// The setters of the contacts tab's delegated "searching" and the sticker form's "creating" flags,
// as UserLookupCoroutine calls them (the facade's accessors of a `var … by mutableStateOf`).

internal fun setSearching(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setCreating(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
