/*
 * Lets an IReader hand on data; SerialConnectionManager's version ignores action.
 */
package com.pelralia.okstream.delivery;

import com.pelralia.okstream.pojo.SerialData;

public interface IStateSender {
    void sendBroadcast(String action, SerialData data);
}
