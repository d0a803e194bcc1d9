/*
 * Password rules of the account screens: 8 to 16 characters, with at least one letter and one
 * digit, and nothing but printable ASCII. isPasswordValid applies both the length and the
 * character rule; the log-in screen uses it to send a user whose password breaks the rules to the
 * change-password screen.
 */
package app.core;

public final class TextHelper {

    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final int PASSWORD_MAX_LENGTH = 16;

    private TextHelper() {
    }

    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH
                && password.length() <= PASSWORD_MAX_LENGTH;
    }

    public static boolean isPasswordCharsValid(String password) {
        if (password == null || password.isEmpty()) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c < 0x21 || c > 0x7e) {
                return false;
            }
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return letter && digit;
    }

    public static boolean isPasswordValid(String password) {
        return isPasswordLengthValid(password) && isPasswordCharsValid(password);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }
}
