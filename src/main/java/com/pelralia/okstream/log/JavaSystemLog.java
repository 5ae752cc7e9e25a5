/*
 * Implements the log interface by printing every level the same way to standard output, so the
 * level never appears in the text. Tagged calls print "tag:message". Untagged calls use the fixed
 * tag "Stream_Log". A null message prints as "null" and does not throw.
 */
package com.pelralia.okstream.log;

public class JavaSystemLog implements ILog {
    @Override
    public void v(String tag, Object msg) {
        // Example: v("Serial", null) prints "Serial:null".
        System.out.println(tag + ":" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void v(Object msg) {
        System.out.println("Stream_Log:" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void i(String tag, Object msg) {
        System.out.println(tag + ":" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void i(Object msg) {
        System.out.println("Stream_Log:" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void d(String tag, Object msg) {
        System.out.println(tag + ":" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void d(Object msg) {
        System.out.println("Stream_Log:" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void w(String tag, Object msg) {
        System.out.println(tag + ":" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void w(Object msg) {
        System.out.println("Stream_Log:" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void e(String tag, Object msg) {
        System.out.println(tag + ":" + (msg == null ? "null" : msg.toString()));
    }

    @Override
    public void e(Object msg) {
        System.out.println("Stream_Log:" + (msg == null ? "null" : msg.toString()));
    }
}
