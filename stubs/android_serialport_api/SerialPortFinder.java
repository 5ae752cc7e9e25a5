/*
 * Stand-in for android_serialport_api.SerialPortFinder (outside code whose native part can't run
 * here): lists the device nodes of one device directory, /dev unless the system property
 * serialport.dev.dir names another.
 */
package android_serialport_api;

import java.io.File;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        // Lists every entry, not only serial devices.
        File[] files = new File(System.getProperty("serialport.dev.dir", "/dev")).listFiles();
        if (files == null) {
            return new String[0];
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        return paths;
    }
}
