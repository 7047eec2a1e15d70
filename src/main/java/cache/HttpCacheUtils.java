/*
 * Turns HTTP response headers into a CacheStore.CacheEntry that records freshness and validators,
 * and converts between HTTP date strings and epoch milliseconds. buildCacheEntry reads
 * Cache-Control, Date, Expires, Last-Modified and ETag, and parses the dates through
 * parseHttpDate. parseHttpDate and formatHttpDate share one formatter per thread, obtained from
 * getDateFormat. buildCacheEntry returns null when the response must not be stored.
 */
package cache;

import anet.channel.util.HttpHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpCacheUtils {

    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");


    public static long parseHttpDate(String dateString) {
        // An empty string counts as an unparseable date and yields 0, the same sentinel each
        // failure path here returns.
        if (dateString.length() == 0) {
            return 0;
        }
        try {
            ParsePosition position = new ParsePosition(0);
            Date date = getDateFormat().parse(dateString, position);
            // A failed parse leaves the position at 0, so this check also rejects that case before
            // the null date is used.
            if (position.getIndex() != dateString.length()) {
                // There was non-parseable junk in the string. Reject it.
                return 0;
            }
            return date.getTime();
        } catch (Exception ex) {
            return 0;
        }
    }

    public static String formatHttpDate(long date) {
        return getDateFormat().format(new Date(date));
    }


    public static CacheStore.CacheEntry buildCacheEntry(Map<String, List<String>> responseHeaders) {
        long clientDate = 0;
        long expiresAt = 0;
        long serverExpires = 0;
        long lastModified = 0;
        String serverEtag = null;
        String headerValue;
        long networkTime=System.currentTimeMillis();

        long maxAge = 0;
        boolean hasCacheControl = false;

        boolean noStore = false;
        boolean noCache = false;
        String cacheControl = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            // Directives are split on commas and trimmed; a max-age value that fails to parse
            // leaves maxAge unchanged.
            String[] pairs = cacheControl.split(",");
            for (int i = 0; i < pairs.length; i++) {
                String token = pairs[i].trim();
                // no-store anywhere in the header means nothing is cached, whatever the other
                // directives say.
                if (token.equals("no-store")) {
                    return null;
                } else if (token.equals("no-cache")) {
                    // no-cache: expire immediately, ignore remaining directives except no-store
                    maxAge = 0;
                    noCache = true;
                } else if (token.startsWith("max-age=") && !noCache) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                }
            }
        }
        headerValue = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Date");
        if(headerValue!=null){
            clientDate = parseHttpDate(headerValue);
        }

        headerValue = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Expires");
        if(headerValue!=null){
            serverExpires = parseHttpDate(headerValue);
        }

        headerValue = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Last-Modified");
        if(headerValue!=null){
            lastModified = parseHttpDate(headerValue);

        }

        serverEtag = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "ETag");

        // Freshness precedence: any Cache-Control header wins, then Expires measured against Date,
        // then Last-Modified alone; with none of these, only an ETag keeps the entry.
        if(hasCacheControl){
            // Example: max-age=60 gives networkTime + 60000; a Cache-Control header without
            // max-age gives networkTime, so the entry is stale at once.
            expiresAt = networkTime + 1000 * maxAge;
        }else if (clientDate > 0 && serverExpires >= clientDate) {
            // Uses the server's own Expires minus Date span, so local clock skew does not affect
            // it; a one-hour gap gives networkTime + 3600000.
            expiresAt = networkTime + (serverExpires - clientDate);
        }else if (lastModified > 0) {
            // Stored already stale, keeping lastModified as its validator.
            expiresAt = networkTime;
        }else{
            noStore = true;
        }

        // Without freshness data, the entry is kept only if it has an ETag, and its expiresAt then
        // stays 0.
        if(noStore && serverEtag == null){
            return null;
        }

        CacheStore.CacheEntry cacheEntry = new CacheStore.CacheEntry();
        cacheEntry.etag = serverEtag;
        cacheEntry.expiresAt = expiresAt;
        cacheEntry.lastModified = lastModified;
        // data is left null here.
        cacheEntry.responseHeaders = responseHeaders;

        return cacheEntry;
    }


    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    public static SimpleDateFormat getDateFormat() {
        ThreadLocal<SimpleDateFormat> holder = dateFormatHolder;
        SimpleDateFormat dateFormat = holder.get();
        if (dateFormat == null) {
            // RFC 1123 pattern; Locale.US fixes English day and month names, and the GMT zone
            // matches the literal suffix.
            dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            dateFormat.setTimeZone(gmtZone);
            holder.set(dateFormat);
        }
        return dateFormat;
    }


}
