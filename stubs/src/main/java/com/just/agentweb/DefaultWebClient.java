// Stand-in for AgentWeb's DefaultWebClient (io.github.justson:agentweb-core, not served): holds the page-opening modes.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT
    }
}
