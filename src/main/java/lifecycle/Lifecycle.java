/*
 * Declares a pair of argument-less register and unRegister calls.
 */
package lifecycle;

public interface Lifecycle {
    void register();
    void unRegister();
}
