// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (no registry serves the library): the mode the
// project sets; NO_CACHE sends every request to the network and keeps nothing.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
