/*
 * Reads raw bytes from an input stream and publishes them as "receive_data" broadcasts through the
 * state sender. If no parser is configured, each chunk is sent as is. Otherwise chunks are
 * collected in a buffer that the parser turns into messages. initialize must run before read. Each
 * read call does one poll step: it either sleeps or handles one chunk. It logs any exception and
 * does not rethrow it.
 */
package com.pelralia.okstream.iocore;

import com.pelralia.okstream.Options;
import com.pelralia.okstream.delivery.IStateSender;
import com.pelralia.okstream.pojo.SerialData;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class ReaderImpl implements IReader {

    private InputStream inputStream;
    private Options options;
    private IParser parser;
    /**
     * Holds bytes across read calls so the parser can see data that spans chunks; its 1024-byte
     * size matches temp.
     */
    private final ByteBuffer readBuffer = ByteBuffer.wrap(new byte[1024]);
    /**
     * Scratch space for a single read, so each chunk is at most 1024 bytes.
     */
    private final byte[] temp = new byte[1024];
    private IStateSender iStateSender;

    @Override
    public void initialize(InputStream inputStream, IStateSender iStateSender, Options options) {
        this.inputStream = inputStream;
        this.options = options;
        this.parser = options.getParser();
        this.iStateSender = iStateSender;
    }

    @Override
    public void close() {
        try {
            inputStream.close();
        } catch (IOException e) {
           e.printStackTrace();
        }
    }

    @Override
    public void read() throws Exception {
        try {
            // With nothing available the call sleeps instead of blocking; an interval of zero or
            // less returns at once.
            if (inputStream.available() == 0) {
                if (options.getReadInterval() > 0) {
                    Thread.sleep(options.getReadInterval());
                }
            } else {
                int packageSize = inputStream.read(temp);
                // A result of -1 means end of stream, and nothing is sent.
                if (packageSize != -1) {
                    if (parser == null) {
                        iStateSender.sendBroadcast(
                                "receive_data",
                                new SerialData(Arrays.copyOfRange(temp, 0, packageSize))
                        );
                    } else {
                        // The chunk would overflow the buffer, so the parser gets a chance to
                        // drain it first.
                        if (readBuffer.remaining() < packageSize) {
                            //尝试解包，再解一次包避免数据通信而出现的黏包
                            List<SerialData> serialDataList = parser.parse(readBuffer);
                            if (serialDataList == null) {
                                ((Buffer) readBuffer).clear();
                                return;
                            }
                            for (SerialData serialData : serialDataList) {
                                iStateSender.sendBroadcast("receive_data", serialData);
                            }
                            // Example: 900 bytes are held and 124 are free, and a 200-byte chunk
                            // arrives; if parsing still leaves less than 200 free, the buffer is
                            // cleared so that put cannot overflow.
                            if (readBuffer.remaining() < packageSize) {
                                ((Buffer) readBuffer).clear();
                            }
                        }

                        readBuffer.put(temp, 0, packageSize);
                        List<SerialData> serialDataList = parser.parse(readBuffer);
                        if (serialDataList != null) {
                            for (SerialData serialData : serialDataList) {
                                iStateSender.sendBroadcast("receive_data", serialData);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Options is null only when read runs before initialize.
            if (options != null) {
                options.getLog().e(e);
            }
            e.printStackTrace();
        }
    }
}
