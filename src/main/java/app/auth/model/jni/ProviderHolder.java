/*
 * Abstract generic base that gives subclasses one public provider field, null until assigned.
 */
package app.auth.model.jni;

public abstract class ProviderHolder<T> {
    public ProviderStub provider;
}
