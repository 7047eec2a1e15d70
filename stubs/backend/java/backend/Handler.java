// Stand-in for the app's server (test scope): one endpoint.
package backend;

/**
 * Answers one endpoint. Returns the reply: usually Reply.ok(data) / Reply.fail(code, msg); any
 * other object is written as JSON with Gson.
 */
public interface Handler {
    Object handle(Call call) throws Exception;
}
