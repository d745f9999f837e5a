/*
 * Holds a single HttpProxyCacheServer, created on the first request and returned to every later
 * caller.
 */
package cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The one caching proxy for played audio and video, made once for the application.
 */
public class VideoCache {
    private static VideoCache instance;
    private final HttpProxyCacheServer proxy;

    private VideoCache(Context context) {
        proxy = new HttpProxyCacheServer(context);
    }

    /**
     * synchronized so two first calls cannot build two proxies. Only the application context is
     * kept, so the singleton holds on to no screen.
     */
    public static synchronized VideoCache getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCache(context.getApplicationContext());
        }
        return instance;
    }

    public HttpProxyCacheServer getProxy() {
        return proxy;
    }
}
