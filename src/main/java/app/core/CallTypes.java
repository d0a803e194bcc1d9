/*
 * Constants for the kinds of call an input may start. TYPE_ALL stands for every kind at once; the
 * input checks read it before they look at what was typed.
 */
package app.core;

public final class CallTypes {

    /** Every call kind: voice, video and phone together. */
    public static final int TYPE_ALL = 0;

    private CallTypes() {
    }

    /**
     * Whether the number is a mobile number (11 digits starting with 1, after dropping spaces,
     * dashes and a +86 / 0086 prefix) rather than a landline.
     */
    public static boolean isMobileNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("0086")) {
            digits = digits.substring(4);
        }
        return digits.matches("1[3-9]\\d{9}");
    }

    /** Whether the text is neither null nor empty. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
