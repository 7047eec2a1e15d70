// Stand-in for the app's server (test scope): one area's endpoints.
package backend;

/**
 * A group of endpoints. Every non-abstract class in package backend.areas that implements Area and
 * has a no-argument constructor is found and registered when the backend starts.
 */
public interface Area {
    void register(Router router);
}
