/** The shrinker's outlined string concatenation under the made-up name strings.StringConcat: join puts [prefix] before [value]. */
package strings

object StringConcat {
    fun join(value: Any?, prefix: String): String = prefix + value
}
