package com.pelralia.okstream.delivery;

import com.pelralia.okstream.pojo.SerialData;

/**
 * Gets the data a connection reads, on its reading thread.
 */
public interface IActionReceiver {
    /**
     * Runs on the reading thread, so a slow receiver delays the next read.
     */
    void onReceive(SerialData data);
}
