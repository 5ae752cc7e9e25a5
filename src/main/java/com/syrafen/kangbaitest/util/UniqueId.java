/*
 * Lazily creates one shared instance that reads the device's Wi-Fi MAC address when it is
 * constructed and keeps it as id. fetchId chooses the lookup by API level: WifiManager connection
 * info below M, the sysfs wlan0 address file on M, and the wlan0 NetworkInterface from N onward.
 * The lookups can return null, and the hardware path can also return an empty string, so id may be
 * null or empty. Below M, construction uses MApp.app as the Context. setId replaces the value, and
 * a later fetchId call overwrites it again.
 */
package com.syrafen.kangbaitest.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.syrafen.kangbaitest.MApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class UniqueId {

    private static final String TAG = "UniqueId";

    private String id;

    /**
     * volatile makes threads that skip the lock in getInstance see a fully constructed instance.
     */
    private static volatile UniqueId uniqueId;

    private UniqueId() {
        fetchId();
    }

    public void fetchId() {
        // 小于6.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            id = getMacDefault(MApp.app);
        }
        // 6.0 以上，7.0以下
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            id = getMacFromFile();
        }
        // 7.0 及以上
        else {
            id = getMacFromHardware();
        }
    }

    /**
     * 根据wlan0网络接口获取MAC地址(7.0及以上使用)
     *
     * @return String
     */
    private static String getMacFromHardware() {
        try {
            // Any exception is caught and the method returns null, which is also the result when
            // no interface is named wlan0.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                //等于wlan0意味着是wifi接口，即无线网络
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                // 获得的mac地址是一个byte数组
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Formats each byte as two uppercase hex digits followed by a colon, e.g. 0x0a
                    // becomes "0A:".
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    // Drops the trailing colon, turning "00:11:22:" into "00:11:22". An empty
                    // address array leaves "".
                    mac.deleteCharAt(mac.length() - 1);
                }
                //跳出for循环，只获取一个mac地址
                return mac.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 读取系统文件获取MAC地址(6.0以上，7.0以下使用)
     *
     * @return String
     */
    private static String getMacFromFile() {
        String defaultMac = null;
        // Only the first line of the file is used.
        try (BufferedReader input = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            // readLine returns null for an empty file, and a read failure also leaves null.
            defaultMac = input.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return defaultMac;
    }

    /**
     * 根据Wifi信息获取本地Mac(6.0以下使用)
     *
     * @param context 上下文
     * @return String
     */
    private static String getMacDefault(Context context) {
        String mac = null;
        // Goes through the application context. The cast is needed because getSystemService
        // returns Object.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return mac;
        }
        WifiInfo info = wifi.getConnectionInfo();
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        return mac;
    }

    public static UniqueId getInstance() {
        if (uniqueId == null) {
            synchronized (UniqueId.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each constructing an instance.
                if (uniqueId == null) {
                    uniqueId = new UniqueId();
                }
            }
        }

        return uniqueId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
