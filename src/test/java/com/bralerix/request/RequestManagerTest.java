/*
 * Calls RequestManager's Retrofit API against one ContentServer shared by every test in the class.
 * The server starts in @BeforeClass and stops in @AfterClass, and ApiClient.baseUrl is set before
 * each test. Trending pages are fetched synchronously with execute, while group lookups use
 * enqueue with a Recorder callback and a polling wait.
 */
package com.bralerix.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.retrofit.ApiClient;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import server.ContentServer;

/** RequestManager against the content server stand-in: trending pages, group lookup, unknown key. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * Static, so one server serves the whole class.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startServer() {
        server = ContentServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Before
    public void pointAtServer() {
        // Set before each test rather than once, so each test starts pointed at this server.
        ApiClient.baseUrl = server.baseUrl();
    }

    @Test
    public void trendingPagesEndWithMinusOne() throws Exception {
        RequestManager.Api api = RequestManager.getInstance().getApi();
        // Page 0 with a page size of 3 reports next page 1. Page 1 holds one sticker, and its
        // pageNum of -1 marks it as the last page.
        assertEquals(1, api.getTrendingStickers(0, 3).execute().body().data.pageNum);
        Sticker2.Stickers last = api.getTrendingStickers(1, 3).execute().body().data;
        assertEquals(1, last.stickers.size());
        assertEquals(-1, last.pageNum);
    }

    @Test
    public void groupLookupSucceedsAndUnknownKeyIsAServerError() throws InterruptedException {
        Recorder found = enqueue("hearts");
        assertEquals("hearts", ((ResultData<Sticker2.Stickers>) found.result).data.stickers.get(0).key);
        Recorder missing = enqueue("no_such_group");
        // An unknown key reaches onServerError with code 404, and result is never set.
        assertNull(missing.result);
        assertEquals(404, missing.error.code);
    }

    /**
     * Enqueues the call and polls up to 500 × 10 ms, idling the main looper so callbacks posted
     * there can run. It then asserts done, so a timeout fails here instead of on a null field.
     */
    private static Recorder enqueue(String key) throws InterruptedException {
        Recorder recorder = new Recorder();
        RequestManager.getInstance().getApi().getStickerGroup(key, "en").enqueue(recorder);
        for (int i = 0; i < 500 && !recorder.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, recorder.done);
        return recorder;
    }

    /**
     * Keeps whatever onSuccess or onServerError delivers. The wait loop treats done, set by
     * onComplete, as the end of the call, and the assertions read result and error only after
     * that.
     */
    static final class Recorder extends RequestManager.Callback<ResultData<Sticker2.Stickers>> {
        Object result;
        RequestManager.Error error;
        boolean done;

        @Override
        public void onSuccess(Response response, Object result) {
            this.result = result;
        }

        @Override
        public void onServerError(RequestManager.Error error, String message) {
            this.error = error;
        }

        @Override
        public void onComplete(Response response) {
            done = true;
        }
    }
}
