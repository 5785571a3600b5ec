// Small replacement for the unserved library AgentWeb (com.just.agentweb), written for this
// project. Only the choice of how links to other apps are opened is used by the app.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /** What the page does with a link that another app handles (a non-web scheme). */
    public enum OpenOtherPageWays {
        /** Open the other app straight away. */
        DERECT,
        /** Never open other apps. */
        DISALLOW
    }
}
