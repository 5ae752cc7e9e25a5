/*
 * Logging sink with five levels, each with and without a tag; SerialConnectionManager logs caught
 * exceptions through e.
 */
package com.pelralia.okstream.log;

public interface ILog {
    void v(String tag, Object msg);

    void v(Object msg);

    void i(String tag, Object msg);

    void i(Object msg);

    void d(String tag, Object msg);

    void d(Object msg);

    void w(String tag, Object msg);

    void w(Object msg);

    void e(String tag, Object msg);

    void e(Object msg);
}
