// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. Only the members the app calls are here.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

/** Entry point: Aria.download(owner) gives the download functions for that owner. */
public final class Aria {

    private Aria() {
    }

    /**
     * Returns the download receiver for the given owner (an activity, a context or any object).
     * The owner is what register() hands to its listener proxy.
     */
    public static DownloadReceiver download(Object owner) {
        return new DownloadReceiver(owner);
    }
}
