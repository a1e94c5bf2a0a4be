package de.lanvivex.job4u.controllers.api;

public enum CacheControl {

    /**
     * Only get the object from the network, never cached.
     */
    FORCE_NETWORK("public, max-age=0"),

    /**
     * Force the cache to be used, even if the resource is considered stale
     */
    FORCE_CACHE("public, max-age=2147483647"),

    /**
     * Use the default cache strategy
     */
    DEFAULT("");

    final public String val;
    CacheControl(String val) {
        this.val = val;
    }
}
