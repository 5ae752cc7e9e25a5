package com.pelralia.okserial;

import android_serialport_api.SerialPort;

import com.pelralia.okstream.Options;
import com.pelralia.okstream.delivery.IActionReceiver;
import com.pelralia.okstream.delivery.IStateSender;
import com.pelralia.okstream.iocore.IReader;
import com.pelralia.okstream.iocore.ReaderImpl;
import com.pelralia.okstream.pojo.SerialData;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * One serial port: open() starts a thread that reads it through ReaderImpl and hands every chunk to
 * the registered receivers; send() queues a frame for a writer thread that keeps frames
 * writeDelay apart.
 */
public class SerialConnectionManager implements IStateSender {
    /**
     * Used as the log tag for every message this class writes.
     */
    private static final String TAG = "SerialConnectionManager";

    private final Options options;
    private final String path;
    private final int baudRate;
    /**
     * Registration may happen while a read is being delivered; a receiver added during a broadcast
     * first gets data on the next one.
     */
    private final List<IActionReceiver> receivers = new CopyOnWriteArrayList<>();
    private SerialPort serialPort;
    private IReader reader;
    private Thread readThread;
    /**
     * Volatile so the read thread sees close() clearing the flag.
     */
    private volatile boolean reading;
    private ExecutorService writer;

    public SerialConnectionManager(Options options, String path, int baudRate) {
        this.options = options;
        this.path = path;
        this.baudRate = baudRate;
    }

    /**
     * Opens the port; a port that can't be opened is logged and leaves the manager closed, so
     * sends are dropped.
     */
    public synchronized void open() {
        // A second open() while open does nothing, so only one read thread and one writer exist
        // per manager.
        if (serialPort != null) {
            return;
        }
        try {
            serialPort = new SerialPort(new File(path), baudRate, 0);
        } catch (Exception e) {
            options.getLog().e(TAG, e);
            return;
        }
        if (options.isDebug()) {
            options.getLog().d(TAG, "open " + path + " at " + baudRate);
        }
        reader = new ReaderImpl();
        reader.initialize(serialPort.getInputStream(), this, options);
        // The loop keeps its own reference, so a later open() that replaces reader does not change
        // what this thread reads.
        final IReader r = reader;
        // Set before start(), or the loop could see false and end at once.
        reading = true;
        readThread = new Thread(() -> {
            while (reading) {
                try {
                    r.read();
                } catch (Exception e) {
                    options.getLog().e(TAG, e);
                }
            }
        }, "serial-read");
        readThread.start();
        // A single thread writes frames in the order send() queued them.
        writer = Executors.newSingleThreadExecutor();
    }

    public synchronized void close() {
        if (serialPort == null) {
            return;
        }
        // The reader sleeps at most readInterval between reads, so the thread sees the flag soon.
        reading = false;
        try {
            // Reader and port stay open until the loop has ended, unless this wait is interrupted.
            readThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Frames not yet started are dropped, and one that is sleeping is interrupted.
        writer.shutdownNow();
        reader.close();
        serialPort.close();
        serialPort = null;
    }

    /**
     * Queues the frame that data gives; it is taken when its turn to be written comes.
     */
    public synchronized void send(Supplier<byte[]> data) {
        if (serialPort == null) {
            return;
        }
        final OutputStream out = serialPort.getOutputStream();
        // data.get() runs on the writer thread, at write time.
        writer.execute(() -> {
            try {
                out.write(data.get());
                out.flush();
                // With writeDelay 0 frames follow each other with no gap.
                Thread.sleep(options.getWriteDelay());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                options.getLog().e(TAG, e);
            }
        });
    }

    public void registerReceiver(IActionReceiver receiver) {
        receivers.add(receiver);
    }

    public void unRegisterReceiver(IActionReceiver receiver) {
        receivers.remove(receiver);
    }

    @Override
    public void sendBroadcast(String action, SerialData data) {
        for (IActionReceiver receiver : receivers) {
            receiver.onReceive(data);
        }
    }
}
