package app.chat.ui

/**
 * A picked entry whose [value] ActionRunner kind 26 hands to the list's callback; it shares its
 * simple name with the income destination [IncomeItem], which is another class.
 */
class IncomeItem2(val value: Any?)
