/*
 * Unchecked exception with a message and an optional cause, so callers need not declare it.
 */
package app.auth.model;

public class OpenIdException extends RuntimeException {
    private static final long serialVersionUID = -2912559384646531479L;

    public OpenIdException(String message) {
        super(message);
    }

    public OpenIdException(String message, Throwable cause) {
        super(message, cause);
    }
}
