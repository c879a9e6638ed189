package components

/** One entry of a pick list; ConfirmAction's kind 22 hands its [value] to the list's onSelect. */
class ListItemModel(val value: Any?)
