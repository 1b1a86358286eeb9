// Stand-in for Adjust's logger interface (unreachable here).
package com.adjust.sdk;

public interface ILogger {
    void verbose(String message, Object... parameters);
}
