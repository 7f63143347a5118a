/*
 * Static helper that logs one message at info level through an SLF4J logger named for Log.
 */
package gg.normetro.client.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log {

    private static final Logger logger = LoggerFactory.getLogger(Log.class);

    public static void info(String message) {
        logger.info(message);
    }
}
