// Stand-in for OkGo's com.lzy.okgo.cookie.store.SPCookieStore (no registry serves the library):
// cookies kept in SharedPreferences, per host, so that they outlive the process. Expired cookies
// are dropped; a session cookie is kept until the server replaces or expires it.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {

    private static final String PREFS = "okgo_cookie";

    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the reply's cookies under the host that set them, replacing same-named ones. */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> byKey = read(url);
        for (Cookie cookie : cookies) {
            byKey.put(key(cookie), cookie);
        }
        write(url, byKey);
    }

    /** The stored cookies that apply to the URL and have not expired. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        Map<String, Cookie> byKey = read(url);
        List<Cookie> result = new ArrayList<>();
        boolean expired = false;
        long now = System.currentTimeMillis();
        for (Cookie cookie : new ArrayList<>(byKey.values())) {
            if (cookie.expiresAt() < now) {
                byKey.remove(key(cookie));
                expired = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (expired) {
            write(url, byKey);
        }
        return result;
    }

    private Map<String, Cookie> read(HttpUrl url) {
        Map<String, Cookie> byKey = new LinkedHashMap<>();
        for (String text : prefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null) {
                byKey.put(key(cookie), cookie);
            }
        }
        return byKey;
    }

    private void write(HttpUrl url, Map<String, Cookie> byKey) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : byKey.values()) {
            texts.add(cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), texts).apply();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
