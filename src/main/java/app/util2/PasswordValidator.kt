package app.util2

/**
 * The rule a new password must pass: at least six characters, as the backend requires.
 */
object PasswordValidator {
    private const val MIN_LENGTH = 6

    fun isValid(password: String) = password.length >= MIN_LENGTH
}
