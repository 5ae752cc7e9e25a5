/*
 * Holds one connection's settings, fixed once built: values are set on an OptionsBuilder, and
 * build() copies them into a new Options. SerialConnectionManager reads debug to decide on its
 * open log line, writeDelay to space written frames, and the log for every error it catches.
 */
package com.pelralia.okstream;

import com.pelralia.okstream.iocore.IParser;
import com.pelralia.okstream.log.ILog;
import com.pelralia.okstream.log.JavaSystemLog;

/**
 * Settings of one connection: the parser that splits read bytes into frames (null hands on each
 * chunk as read), the pause between empty reads and between writes, in milliseconds, and the log.
 */
public class Options {
    private final boolean debug;
    private final IParser parser;
    private final long readInterval;
    private final long writeDelay;
    /**
     * The builder has no setter for this, so each Options makes its own JavaSystemLog.
     */
    private final ILog log = new JavaSystemLog();

    /**
     * Private, so build() is the only way to make one; builder fields never set arrive as false,
     * null or 0.
     */
    private Options(OptionsBuilder builder) {
        this.debug = builder.debug;
        this.parser = builder.parser;
        this.readInterval = builder.readInterval;
        this.writeDelay = builder.writeDelay;
    }

    public boolean isDebug() {
        return debug;
    }

    public IParser getParser() {
        return parser;
    }

    public long getReadInterval() {
        return readInterval;
    }

    /**
     * send() sleeps this long after each frame, so 0 writes frames back to back; a negative value
     * makes Thread.sleep throw, and send() logs that after the frame is already written.
     */
    public long getWriteDelay() {
        return writeDelay;
    }

    public ILog getLog() {
        return log;
    }

    public static class OptionsBuilder {
        private boolean debug;
        private IParser parser;
        private long readInterval;
        private long writeDelay;

        public OptionsBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OptionsBuilder parser(IParser parser) {
            this.parser = parser;
            return this;
        }

        public OptionsBuilder readInterval(long readInterval) {
            this.readInterval = readInterval;
            return this;
        }

        public OptionsBuilder writeDelay(long writeDelay) {
            this.writeDelay = writeDelay;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
