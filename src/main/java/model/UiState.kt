package model

/**
 * A screen's state as ChatScreen.2's getUiState casts a state's value to it. No file in the tree
 * builds or reads one, so it holds nothing yet.
 */
class UiState
