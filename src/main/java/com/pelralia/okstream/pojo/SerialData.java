/*
 * Wraps one chunk or frame; the array is stored and returned uncopied.
 */
package com.pelralia.okstream.pojo;

public class SerialData {
    private final byte[] rawData;

    public SerialData(byte[] rawData) {
        this.rawData = rawData;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
