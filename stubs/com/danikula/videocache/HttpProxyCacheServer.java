package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for HttpProxyCacheServer of AndroidVideoCache (served by no registry here): it runs no
 * local proxy and caches nothing; players are handed the original URL.
 */
public class HttpProxyCacheServer {

    /**
     * Ignores the context, which the library uses to choose its cache folder.
     */
    public HttpProxyCacheServer(Context context) {
    }

    /**
     * The URL to play: here always the original one.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
