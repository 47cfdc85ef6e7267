package net.valreren.tonicore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A named logger; messages use {} placeholders, and a trailing exception is logged with its trace. */
public final class Log {
    private final Logger log;

    private Log(Logger log) {
        this.log = log;
    }

    public static Log of(String name) {
        return new Log(LoggerFactory.getLogger(name));
    }

    public void info(String fmt, Object... args) {
        log.info(fmt, args);
    }

    public void warn(String fmt, Object... args) {
        log.warn(fmt, args);
    }
}
