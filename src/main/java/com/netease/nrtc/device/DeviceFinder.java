/*
 * Finds the first USB device that looks like a video capture device, using one of two
 * interchangeable strategies behind the same two abstract calls. UsbDeviceFinder asks the Android
 * UsbManager for attached devices and checks device and interface classes. DescriptorDeviceFinder
 * gets interface descriptors from UsbDescriptorReader and checks hex class and subclass strings.
 * Both take their snapshot once, in the constructor, and later calls only read it. Both treat a
 * failed lookup as an empty list, so findDevice then returns null.
 */
package com.netease.nrtc.device;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.netease.nrtc.platform.device.descriptor.UsbDescriptorReader;
import com.netease.nrtc.platform.device.descriptor.UsbInterfaceDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备枚举
 */
public abstract class DeviceFinder {

    /**
     * 枚举设备列表, 返回第一个支持的设备
     */
    abstract DeviceInfo findDevice();

    /**
     * 枚举到的设备数量
     */
    abstract int deviceCount();

    /**
     * 通过UsbManager枚举USB设备
     */
    public static class UsbDeviceFinder extends DeviceFinder {

        /**
         * Null when the USB service is unavailable or getDeviceList threw; deviceCount maps that
         * to 0.
         */
        private final HashMap<String, UsbDevice> devices;

        public UsbDeviceFinder(Context context) {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = null;
            try {
                // getSystemService can return null, for example on a device without USB host
                // support, so the null check avoids an exception before getDeviceList is called.
                deviceList = usbManager == null ? null : usbManager.getDeviceList();
            } catch (Exception e) {
                // A failed lookup is only logged; devices stays null and the finder then behaves
                // as if no device is attached.
                e.printStackTrace();
            }
            this.devices = deviceList;
        }

        @Override
        DeviceInfo findDevice() {
            // This guard also keeps the loop below from dereferencing a null map.
            if (deviceCount() == 0) {
                return null;
            }
            // HashMap iteration order is unspecified, so with several supported devices attached,
            // which one counts as first depends on the map.
            for (UsbDevice device : devices.values()) {
                if (!isSupportedDevice(device)) {
                    continue;
                }
                return new DeviceInfo(device);
            }
            return null;
        }

        /**
         * Accepts only device class VIDEO or MISC, and then only if at least one interface has
         * class VIDEO. A device that reports class 0 at device level is rejected even if one of
         * its interfaces is video.
         */
        private boolean isSupportedDevice(UsbDevice device) {
            int deviceClass = device.getDeviceClass();
            switch (deviceClass) {
                case UsbConstants.USB_CLASS_VIDEO:
                case UsbConstants.USB_CLASS_MISC: { // 视频类或混合类设备, 需至少包含一个视频接口
                    int interfaceCount = device.getInterfaceCount();
                    boolean supported = false;
                    for (int i = 0; i < interfaceCount; i++) {
                        if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                            supported = true;
                            break;
                        }
                    }
                    if (supported == false) {
                        return false;
                    }
                    break;
                }
                default: {
                    return false;
                }
            }
            return true;
        }

        @Override
        int deviceCount() {
            // A null snapshot counts as zero devices.
            return devices != null ? devices.size() : 0;
        }
    }

    /**
     * 通过接口描述符枚举设备
     */
    public static class DescriptorDeviceFinder extends DeviceFinder {

        /**
         * Keyed as UsbDescriptorReader returns it; null if reading the descriptors threw.
         */
        private final Map<String, UsbInterfaceDescriptor> descriptors;

        public DescriptorDeviceFinder() {
            UsbDescriptorReader descriptorReader = new UsbDescriptorReader();
            Map<String, UsbInterfaceDescriptor> deviceArray = null;
            try {
                deviceArray = descriptorReader.readDescriptors();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.descriptors = deviceArray;
        }

        @Override
        DeviceInfo findDevice() {
            if (deviceCount() == 0) {
                return null;
            }
            for (UsbInterfaceDescriptor descriptor : descriptors.values()) {
                if (isSupportedDescriptor(descriptor)) {
                    // Only vendor and product ids go into the DeviceInfo, unlike the UsbDevice
                    // path, which passes the whole device.
                    return new DeviceInfo(descriptor.getVendorId(), descriptor.getProductId());
                }
            }
            return null;
        }

        /**
         * Class and subclass arrive as hex text. For example, class "0e" parses to 14
         * (USB_CLASS_VIDEO) and subclass "02" parses to 2, so the descriptor is accepted. Class
         * "0e" with subclass "01" is rejected.
         */
        private boolean isSupportedDescriptor(UsbInterfaceDescriptor descriptor) {
            String classHex = descriptor.getInterfaceClass();
            String subClassHex = descriptor.getInterfaceSubClass();
            int classValue = 0;
            int subClassValue = 0;
            try {
                classValue = Integer.parseInt(classHex, 16);
                subClassValue = Integer.parseInt(subClassHex, 16);
            } catch (Exception e) {
                e.printStackTrace();
                // A null or non-hex string makes parseInt throw, and the descriptor is rejected
                // instead of aborting the scan.
                return false;
            }
            switch (classValue) {
                case UsbConstants.USB_CLASS_VIDEO:
                case UsbConstants.USB_CLASS_MISC: { // 视频类或混合类设备, 子类需为2
                    if (subClassValue != 2) {
                        return false;
                    }
                    break;
                }
                default: {
                    return false;
                }
            }
            return true;
        }

        @Override
        int deviceCount() {
            return descriptors != null ? descriptors.size() : 0;
        }
    }
}
