/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): one USB interface as read from sysfs (hex strings). */
package com.netease.nrtc.platform.device.descriptor;

public class UsbInterfaceDescriptor {
    private final String vendorId;
    private final String productId;
    private final String interfaceClass;
    private final String interfaceSubClass;

    public UsbInterfaceDescriptor(String vendorId, String productId, String interfaceClass, String interfaceSubClass) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.interfaceClass = interfaceClass;
        this.interfaceSubClass = interfaceSubClass;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getProductId() {
        return productId;
    }

    public String getInterfaceClass() {
        return interfaceClass;
    }

    public String getInterfaceSubClass() {
        return interfaceSubClass;
    }
}
