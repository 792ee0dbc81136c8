/*
 * Exposes native signing and key lookups backed by a native library, along with helpers that
 * compute the MD5 of the installed package's first signing certificate. Loading the class first
 * loads the library and then runs the native signature check, so the native methods are reachable
 * only after that static block has run. The app context comes from AppContextHolder when it is
 * set, otherwise from AppHolder.
 */
package com.zenrelor.common.secret;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.AppHolder;
import app.LogSwitch;
import app.appsettings.Md5Utils;

/**
 * 金钥密钥存储
 */
public class SecretStore {
    static {
        // The library must be loaded before any native method is called, including the check on
        // the next line.
        System.loadLibrary("secret-lib");//加载.so文件
        // The returned flag is discarded here; the debug argument follows the LogSwitch state.
        isApkVerifiedOk(LogSwitch.INSTANCE.isDebugMode());//检测apk签名是否有效
    }
    public static String md5(String key) {
        return Md5Utils.md5(key);
    }

    /**
     * 获取apk签名MD5码。
     */
    public static String getApkSignMd5() {
        String apkSign = "";
        Signature[] signatures = getRawSignature(getAppContext(), getAppContext().getPackageName());

        // If no signatures come back, the indexing throws inside this try and the method returns
        // an empty string.
        try {
            Signature sig = signatures[0];
            apkSign = getSignValidString(sig.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // toHexString produces lowercase hex, so the digest is uppercased here.
        return apkSign.toUpperCase();
    }

    /**
     * 获取签名证书Signature
     *
     * @param context:  上下文
     * @param pkgName:  包名
     * @return Signature数组
     */
    private static Signature[] getRawSignature(Context context, String pkgName) {
        if ((pkgName == null) || (pkgName.length() == 0)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES yields the package's certificates; an unknown package name leads to
            // null rather than an exception.
            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }

            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @param param: 签名数组
     * @return 返回签名数组经过MD5摘要后的字串
     * @throws NoSuchAlgorithmException
     */
    private static String getSignValidString(byte[] param) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(param);

        return toHexString(md5.digest());
    }

    public static String toHexString(byte[] keyData) {
        if (keyData == null) {
            return null;
        }
        int expectedStringLen = keyData.length * 2;
        StringBuilder sb = new StringBuilder(expectedStringLen);
        for (int i = 0; i < keyData.length; i++) {
            // Masking with 0xFF turns signed bytes into 0 to 255, and single digits get a leading
            // zero, so byte -1 becomes "ff" and byte 10 becomes "0a".
            String hexStr = Integer.toString(keyData[i] & 0x00FF, 16);
            if (hexStr.length() == 1) {
                hexStr = "0" + hexStr;
            }
            sb.append(hexStr);
        }
        return sb.toString();
    }
    /**
     * 签名数据
     */
    public static synchronized native String signData(String data,boolean debug);
    /**
     * 获取IM的key
     */
    public static synchronized native String getIMKey(boolean debug);

    /**
     * 检测签名是否有效
     */
    public static synchronized native boolean isApkVerifiedOk(boolean debug);

    public static  Context getAppContext(){
        if(AppHolder.getContext()!=null){
            return AppHolder.getContext();
        }  else{
            return AppHolder.getContext();
        }
    }
}
