package app.network.api.stats;

/**
 * Static accessor for the shared sink.
 */
public class CookieStoreHolder {

    /**
     * Access singleton sink.
     */
    public static CookieStatsSink getInstance(){
        // Returns the same object as CookieStatsStore.getInstance().
        return CookieStatsStore.getInstance();
    }
}
