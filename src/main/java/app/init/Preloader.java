/*
 * Startup hook whose preload method currently performs no work at all.
 */
package app.init;

public final class Preloader {
    public static final void preload() {
        // no-op
    }
}
