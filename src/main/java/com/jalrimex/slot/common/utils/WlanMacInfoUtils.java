/*
 * Helpers for network identity: device MAC addresses, the first non-loopback IP address and a
 * random hyphen-free id. getMac reads the kernel's wlan0 address file through a shell cat and, if
 * that gives nothing, reads the eth0 file directly. getLocalMacAddressFromIp chains
 * getLocalIpAddress, the interface owning that address, and byte2hex. The file readers load whole
 * files in 4096-char chunks.
 */
package com.jalrimex.slot.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class WlanMacInfoUtils {
    /**
     * Each byte becomes two lowercase hex digits with no separators, so {0x0A, 0xFF} gives "0aff".
     * The 0xFF mask stops negative bytes from turning into eight-digit strings.
     */
    public static String byte2hex(byte[] b) {
        StringBuffer buffer = new StringBuffer(b.length);
        int i = 0;
        while (i < b.length) {
            String tmp = Integer.toHexString(0xFF & b[i]);
            if (tmp.length() == 1) {
                buffer.append("0").append(tmp);
            } else {
                buffer.append(tmp);
            }
            ++i;
        }
        return String.valueOf(buffer);
    }

    /**
     * Runs cmd and reads stdout line by line until a line contains filter. It returns that line,
     * null if the output ends without a match, and "" if the exec or read throws.
     */
    public static String callCmd(String cmd, String filter) {
        String result = "";
        String line = "";
        try {
            Process proc = Runtime.getRuntime().exec(cmd);
            BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            while ((line = br.readLine()) != null && line.contains(filter) == false) {
                Log.i("test", "line: " + line);
            }
            result = line;
            br.close();
            proc.destroy();
            Log.i("test", "result: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * address, which may be IPv6. Returns null when there is none or listing fails.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                if (!interfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();

                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException socketException) {
            Log.e("WifiPreference IpAddress", socketException.toString());
        }

        return null;
    }

    public static String getLocalMacAddressFromIp(Context context) {
        try {
            // Every step runs in one expression, so any exception along the chain, such as an
            // interface without a hardware address, ends in the empty string.
            return byte2hex(NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIpAddress())).getHardwareAddress());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return "";
    }

    // WLAN物理地址
    public static String getMac() {
        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String line = "";
            // Only the first line of output is kept, trimmed.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();// 去空格
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The eth0 fallback is uppercased and cut to its first 17 characters, six two-digit groups
        // and five colons, which drops the trailing newline. The wlan0 result keeps the case it
        // was read in. If both reads fail, "" is returned.
        if (macSerial == null || "".equals(macSerial)) {
            try {
                macSerial = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macSerial;
    }

    // 返回wifi mac
    public static String getMacFromWifi(Context context) {
        // Wi-Fi is switched on as a side effect when it is off.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled() == false) {
            wifiManager.setWifiEnabled(true);
        }
        // The address comes from the current connection info, read right after the enable request
        // without waiting for Wi-Fi to come up.
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        String macAddress = wifiinfo.getMacAddress();
        Log.i("tag", "Mac address(wifi): " + macAddress);
        return macAddress;
    }

    // 获取UUID
    public static String getUUID() {
        // A random UUID string has hyphens at indexes 8, 13, 18 and 23. The substrings skip them,
        // leaving 32 lowercase hex characters.
        String uuid = UUID.randomUUID().toString();
        String uid = "";
        uid = uid + uuid.substring(0, 8);
        uid = uid + uuid.substring(9, 13);
        uid = uid + uuid.substring(14, 18);
        uid = uid + uuid.substring(19, 23);
        uid = uid + uuid.substring(24);
        return uid;
    }

    /**
     * Reads the whole file; the reader is closed only when reading succeeds.
     */
    public static String loadFileAsString(String filePath) throws Exception {
        FileReader reader = new FileReader(filePath);
        String str = loadReaderAsString(reader);
        reader.close();
        return str;
    }

    /**
     * Appends 4096-char chunks until read returns -1. It does not close the reader, which stays
     * the caller's to close.
     */
    public static String loadReaderAsString(Reader reader)
            throws Exception {
        StringBuilder strBuf = new StringBuilder();
        char[] buf = new char[4096];
        int read = reader.read(buf);
        while (read >= 0) {
            strBuf.append(buf, 0, read);
            read = reader.read(buf);
        }
        return strBuf.toString();
    }
}
