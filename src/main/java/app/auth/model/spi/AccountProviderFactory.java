/*
 * Looks up the AccountProvider responsible for a given service class.
 */
package app.auth.model.spi;

public interface AccountProviderFactory {
    AccountProvider findProvider(Class<?> servClass);
}
