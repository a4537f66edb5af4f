// Stand-in for the client's log, not the real client.
package gg.normetro.client.util;

import org.slf4j.LoggerFactory;

public final class Log {
    private Log() {
    }

    public static void info(String message) {
        LoggerFactory.getLogger(Log.class).info(message);
    }
}
