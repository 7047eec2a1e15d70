/*
 * Plain JUnit checks, with no Android runtime, of three network helpers: the per-host transfer
 * stats store, the HTTP cache entry builder, and a request controller's cancellation.
 */
package com.cyvetix.youcaiwx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.metrics.TransferStats;
import app.network.api.stats.CookieStatsStore;
import app.request.future.CancelableFuture;
import app.request.future.RequestController;
import app.request.future.RequestTask;
import app.request.info.RequestInfo;
import cache.CacheStore;
import cache.HttpCacheUtils;

public class NetworkPartsTest {

    @Test
    public void statsStoreKeepsTheLatestOfAtMostHundredHosts() {
        CookieStatsStore store = new CookieStatsStore();
        store.record("h0", new TransferStats(5, 10));
        // A second record for the same host replaces the first; the stored text holds the newest
        // figures.
        store.record("h0", new TransferStats(12, 2048));
        store.record(" ", new TransferStats(1, 1));
        assertEquals("{\"oneWayTime\" : 12, \"totalSize\" : 2048}", store.stats.get("h0"));
        // A hundred more hosts after h0 pass the cap of 100, and h0, the oldest, is the one
        // dropped.
        for (int i = 1; i <= 100; i++) {
            store.record("h" + i, new TransferStats(i, i));
        }
        assertEquals(100, store.stats.size());
        assertFalse(store.stats.containsKey("h0"));
    }

    @Test
    public void cacheEntryFollowsMaxAgeAndRefusesNoStore() {
        Map<String, List<String>> headers = new HashMap<>();
        // The key is lower case here and capitalized in the no-store case below; both are
        // recognized.
        headers.put("cache-control", Arrays.asList("public, max-age=60"));
        headers.put("ETag", Arrays.asList("\"v1\""));
        long before = System.currentTimeMillis();
        CacheStore.CacheEntry entry = HttpCacheUtils.buildCacheEntry(headers);
        assertEquals("\"v1\"", entry.etag);
        // max-age=60 is 60000 ms, so expiresAt must fall between the times taken before and after
        // the build, each plus that.
        assertTrue(entry.expiresAt >= before + 60000 && entry.expiresAt <= System.currentTimeMillis() + 60000);
        assertTrue(entry.isFresh());

        assertNull(HttpCacheUtils.buildCacheEntry(Collections.singletonMap("Cache-Control", Arrays.asList("no-store"))));
    }

    @Test
    public void controllerCancelsItsFutureOnceAndItsTask() {
        // Slot 0 counts the future's cancel callback, slot 1 the task's cancel.
        final int[] cancels = {0, 0};
        RequestController controller = new RequestController(new RequestInfo("https://api.example/a"), null);
        controller.future = new CancelableFuture(() -> cancels[0]++);
        controller.requestTask = new RequestTask() {
            @Override public void cancel() { cancels[1]++; }
            @Override public void run() { }
        };
        CancelableFuture future = (CancelableFuture) controller.future;
        // Two cancelFuture calls and a direct cancel(true) still run the callback only once.
        controller.cancelFuture();
        controller.cancelFuture();
        future.cancel(true);
        controller.cancelRequest();

        // The request key is the URL the RequestInfo was made with.
        assertEquals("https://api.example/a", controller.requestKey);
        assertTrue(future.isCancelled());
        assertEquals(1, cancels[0]);
        assertEquals(1, cancels[1]);
    }
}
