/*
 * Contract for a source of accounts of one type, which can link to a parent provider.
 */
package app.auth.model.spi;

import app.auth.model.AccountInfo;

public interface AccountProvider {
    Class<?> getAccountType();

    AccountProvider getParent();

    AccountInfo[] getAccounts();
}
