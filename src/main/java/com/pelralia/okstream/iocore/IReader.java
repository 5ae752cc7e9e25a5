package com.pelralia.okstream.iocore;

import com.pelralia.okstream.Options;
import com.pelralia.okstream.delivery.IStateSender;

import java.io.InputStream;

/**
 * Reads a connection's input stream, one chunk per read() call, and hands what it reads to the
 * state sender.
 */
public interface IReader {
    /**
     * Must be called before read().
     */
    void initialize(InputStream inputStream, IStateSender iStateSender, Options options);

    /**
     * SerialConnectionManager calls this in a loop; an exception from one call is logged and the
     * loop goes on.
     */
    void read() throws Exception;

    void close();
}
