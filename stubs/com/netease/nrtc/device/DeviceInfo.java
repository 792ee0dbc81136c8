/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): a found USB camera (used by the project's DeviceFinder). */
package com.netease.nrtc.device;

import android.hardware.usb.UsbDevice;

public class DeviceInfo {
    private final UsbDevice device;
    private final String vendorId;
    private final String productId;

    public DeviceInfo(UsbDevice device) {
        this.device = device;
        this.vendorId = device == null ? null : Integer.toHexString(device.getVendorId());
        this.productId = device == null ? null : Integer.toHexString(device.getProductId());
    }

    public DeviceInfo(String vendorId, String productId) {
        this.device = null;
        this.vendorId = vendorId;
        this.productId = productId;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getProductId() {
        return productId;
    }
}
