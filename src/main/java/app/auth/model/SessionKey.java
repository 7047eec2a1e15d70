package app.auth.model;

/**
 * Pairs a target object with an account. Targets are compared by identity,
 * accounts by equality.
 */
public final class SessionKey {
    public final Object target;
    public final AccountInfo account;
    /**
     * Not part of equals or hashCode, so toggling it keeps hash-table placement.
     */
    public volatile boolean valid;

    public SessionKey(Object target, AccountInfo account) {
        this.target = target;
        this.account = account;
        this.valid = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SessionKey) {
            SessionKey key = (SessionKey) obj;
            return target == key.target && account.equals(key.account);
        }
        return false;
    }

    /**
     * Throws NullPointerException when target or account is null.
     */
    @Override
    public int hashCode() {
        return target.hashCode() + account.key.hashCode();
    }
}
