package com.pelralia.okstream.iocore;

import com.pelralia.okstream.pojo.SerialData;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Takes the complete frames out of the buffer (in write mode, as ReaderImpl fills it) and leaves
 * the rest in it; null means the buffered bytes are unusable.
 */
public interface IParser {
    /**
     * A frame split across reads stays in the buffer and is returned once its last bytes arrive.
     */
    List<SerialData> parse(ByteBuffer buffer);
}
