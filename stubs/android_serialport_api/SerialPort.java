/*
 * Stand-in for android_serialport_api.SerialPort (outside code whose native part can't run here):
 * sets the device raw at the baud rate with stty, then opens it for reading and writing.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    /**
     * The flags argument is ignored here; the library passes it to native open.
     */
    public SerialPort(File device, int baudrate, int flags) throws IOException, InterruptedException {
        Process stty = new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudrate), "raw", "-echo")
                .redirectErrorStream(true).start();
        String out = new String(stty.getInputStream().readAllBytes());
        if (stty.waitFor() != 0) {
            throw new IOException("stty " + device + ": " + out.trim());
        }
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
