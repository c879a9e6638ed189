package util

/**
 * Phone numbers as the sign-in forms take them: the card's field holds the digits after its "+7"
 * prefix, the server takes the number in international form ("+79001234567").
 */
object PhoneNumbers {
    /** "+7 900 123-45-67" → "+79001234567"; null unless it is "+" and 11 to 15 digits (the card's button stays off). */
    fun normalize(raw: String): String? {
        val trimmed = raw.filter { it != ' ' && it != '-' && it != '(' && it != ')' }
        if (!trimmed.startsWith("+")) return null
        val digits = trimmed.substring(1)
        if (digits.length !in 11..15 || !digits.all(Char::isDigit)) return null
        return "+$digits"
    }

    /** The number as the code step shows it, the middle hidden: "9001234567" → "+7 900 •••-••-67". */
    fun maskPhone(phone: String): String {
        val digits = phone.filter(Char::isDigit).let { if (it.length == 10) "7$it" else it }
        if (digits.length < 7) return "+$digits"
        val national = digits.takeLast(10)
        return "+" + digits.dropLast(10) + " " + national.take(3) + " •••-••-" + national.takeLast(2)
    }
}
