/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): reads USB interfaces from /sys/bus/usb/devices. */
package com.netease.nrtc.platform.device.descriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UsbDescriptorReader {
    private final File root;

    public UsbDescriptorReader() {
        this(new File("/sys/bus/usb/devices"));
    }

    public UsbDescriptorReader(File root) {
        this.root = root;
    }

    public Map<String, UsbInterfaceDescriptor> readDescriptors() throws IOException {
        Map<String, UsbInterfaceDescriptor> result = new HashMap<>();
        File[] entries = root.listFiles();
        if (entries == null) {
            return result;
        }
        for (File entry : entries) {
            String name = entry.getName();
            int colon = name.indexOf(':');
            if (colon < 0) {
                continue;
            }
            File device = new File(root, name.substring(0, colon));
            String cls = read(new File(entry, "bInterfaceClass"));
            String sub = read(new File(entry, "bInterfaceSubClass"));
            if (cls == null || sub == null) {
                continue;
            }
            result.put(name, new UsbInterfaceDescriptor(read(new File(device, "idVendor")),
                    read(new File(device, "idProduct")), cls, sub));
        }
        return result;
    }

    private static String read(File f) {
        if (!f.canRead()) {
            return null;
        }
        try (BufferedReader r = new BufferedReader(new FileReader(f))) {
            String line = r.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
