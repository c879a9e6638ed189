package model

/**
 * A screen's state as ChatStateHelpers' getUiState casts a state's value to it. No file in the tree
 * builds or reads one, so it holds nothing yet.
 */
class UiState
