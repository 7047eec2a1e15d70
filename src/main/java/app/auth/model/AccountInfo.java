package app.auth.model;

/**
 * One account; accounts with the same key are the same account.
 */
public class AccountInfo {
    public final String key;

    public AccountInfo(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both read key, so key must not be null.
        return obj instanceof AccountInfo && key.equals(((AccountInfo) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
