/*
 * Read-only request settings: URL, method, headers, connect and read timeouts, retry count,
 * redirect following, referer and user agent.
 */
package app.network.api;

import java.util.Map;

public interface RequestConfig {
   String getReferer();

   int getRetryCount();

   String getUserAgent();

   String getUrl();

   String getMethod();

   int getReadTimeout();

   Map<String, String> getHeaders();

   boolean isFollowRedirect();

   int getConnectTimeout();
}
