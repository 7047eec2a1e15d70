package app.case_utils;

/**
 * Checks on the text that forms take in: numbers, tax ids, phone numbers, bank card numbers.
 */
public class StringValidator {

    /** Digits only, at least one. */
    public static boolean isInteger(String text) {
        return text != null && text.matches("\\d+");
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean isAlphaNumericMixed(String text) {
        // The two lookaheads require a letter and a digit anywhere; the class then allows only
        // ASCII letters and digits.
        return text != null && text.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+");
    }

    /** A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /** Digits whose Luhn checksum is valid, as on bank card numbers. */
    public static boolean isValidLuhn(String number) {
        if (!isInteger(number)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        // For "59", the 9 stays and the 5 doubles to 10, which becomes 1; the sum 10 ends in 0, so
        // it is valid.
        return sum % 10 == 0;
    }
}
