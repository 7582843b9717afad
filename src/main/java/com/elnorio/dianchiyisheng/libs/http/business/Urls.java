/*
 * getServerBaseUrl and the interceptor both read the property again on every call, so a change
 * takes effect on the next request without rebuilding the client.
 */
package com.elnorio.dianchiyisheng.libs.http.business;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Server addresses. The setting "dianchiyisheng.server" (a system property holding a base URL,
 * such as http://127.0.0.1:8866/) points every server call, the absolute ones included, at that
 * server instead.
 */
public class Urls {
    public static final String SERVER_SETTING = "dianchiyisheng.server";
    private static final String SERVER_BASE_URL = "https://api.service.example/";

    private static HttpUrl configured() {
        String server = System.getProperty(SERVER_SETTING);
        // HttpUrl.parse returns null for a malformed value, so a bad setting is ignored and the
        // default server is used.
        return server == null ? null : HttpUrl.parse(server);
    }

    public static String getServerBaseUrl() {
        HttpUrl server = configured();
        return server == null ? SERVER_BASE_URL : server.toString();
    }

    /** Sends each request to the configured server, keeping its path and query. */
    public static Interceptor redirect() {
        return chain -> {
            HttpUrl server = configured();
            if (server == null) {
                return chain.proceed(chain.request());
            }
            // Only the scheme, host and port come from the setting, and any path in it is dropped;
            // a request for /v1/x?q=1 keeps exactly that path and query on the new server.
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }
}
