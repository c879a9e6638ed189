package validation

/**
 * The public @name rule the channel form states under its field ("5–32 символа: латиница, цифры
 * и _, начиная с буквы"); BackgroundTask.checkUsername matches the lowercased name against it.
 */
object Usernames {
    val pattern = Regex("[a-z][a-z0-9_]{4,31}")
}
