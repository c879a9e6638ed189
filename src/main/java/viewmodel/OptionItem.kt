package viewmodel

/** One choice of an option list; ConfirmAction's kind 12 hands its [key] to the list's onSelect. */
class OptionItem(val key: String)
