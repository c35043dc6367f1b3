/*
 * Produces a device identifier string using an API suited to the running Android version.
 * getMacAddr chooses the device-policy, network-interface or WifiManager lookup by SDK level and
 * falls back to 02:00:00:00:00:00 when nothing is found. getSerialNumber returns the secure
 * ANDROID_ID on Android 8.0 and later, and Build.SERIAL before that.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAdress {
    public static String getMacAddrApi23(){
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is read, and the first match decides the result;
                // it returns an empty string when that interface has no hardware address.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is masked to 0–255 and written without zero padding, so bytes 0x0A
                    // and 0xFF give "a:ff:", and the trailing colon is removed below to leave
                    // "a:ff".
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        }
        catch(Exception ex){}
        return "02:00:00:00:00:00";
    }
    public static String getMacAddrApi24( Context pContext){
        String mac_address = null;
        DeviceAdminReceiver admin = new DeviceAdminReceiver();
        DevicePolicyManager devicepolicymanager = admin.getManager(pContext);
        ComponentName name = admin.getWho(pContext);
        // The address is read only when the device admin is active; otherwise null is returned and
        // getMacAddr substitutes the fixed value.
        if (devicepolicymanager.isAdminActive(name))
        {
            mac_address = devicepolicymanager.getWifiMacAddress(name);
            Log.e("macAddress", ""+mac_address);
        }
        return mac_address;
    }
    public static String getMacAddrApi17(Context pContext){
        WifiManager manager = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return  info.getMacAddress();
    }
    public static String getSerialNumberMinApi26(Context pContext){
        return Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    public static String getSerialNumberApi17(Context pContext){
        return Build.SERIAL;
    }

    public static String getSerialNumber(Context pContext){

        String serialNumber;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serialNumber = getSerialNumberMinApi26(pContext);
        }
        else
        {
            serialNumber = getSerialNumberApi17(pContext);
        }
        return  serialNumber;
    }
    public static String getMacAddr(Context pContext){

        String mac_adress;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mac_adress = getMacAddrApi24(pContext);
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mac_adress = getMacAddrApi23();
        }
        else
        {
            mac_adress = getMacAddrApi17(pContext);
        }
        // Covers the null from the admin-only path and any null from the older lookups.
        if(mac_adress == null)
        {
            mac_adress = "02:00:00:00:00:00";
        }
        return  mac_adress;
    }
}
