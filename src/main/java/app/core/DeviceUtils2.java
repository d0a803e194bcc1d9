/*
 * Static device helpers. Brand and model are read once at class load with their first letter
 * upper-cased. getDeviceId lazily fills the static deviceId from preferences or from a fresh UUID,
 * and keeps the in-memory and stored values in step. startServiceSafely swallows start failures,
 * and md5Hex hashes a salted string to lowercase hex.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

public final class DeviceUtils2 {
   public static String deviceId;
   public static String brand;
   public static String model;

   static {
      String value = Build.BRAND;
      brand = value;
      // Only the first character is upper-cased, so "samsung" becomes "Samsung"; a null or empty
      // value is kept as read.
      if (value != null && value.length() > 0) {
         StringBuilder builder = new StringBuilder();
         builder.append(value.substring(0, 1).toUpperCase(Locale.CHINA));
         builder.append(value.substring(1));
         brand = builder.toString();
      }

      value = Build.MODEL;
      model = value;
      if (value != null && value.length() > 0) {
         StringBuilder builder = new StringBuilder();
         builder.append(value.substring(0, 1).toUpperCase(Locale.CHINA));
         builder.append(value.substring(1));
         model = builder.toString();
      }

   }

   public static void startServiceSafely(Context context, Intent intent) {
      // Does nothing until AppUtils.application has been set, and any exception from startService
      // is dropped.
      if (AppUtils.application == null) {
         return;
      }

      try {
         context.startService(intent);
      } catch (Exception e) {
         // ignored
      }

   }

   /**
    * Synchronized so that concurrent first calls cannot each generate and store a different UUID.
    */
   public static synchronized String getDeviceId(Context context) {
      if (TextUtils.isEmpty(deviceId)) {
         Logger5.info("i16", "deviceid in CApp is empty, get it from sp.");
         deviceId = PreferenceStore.getString(context, "selrovel_sdk_device_id");
         if (TextUtils.isEmpty(deviceId)) {
            Logger5.info("i16", "deviceid in sp is empty.");
            Logger5.info("i16", "generate deviceid.");
            deviceId = UUID.randomUUID().toString();
            PreferenceStore.putString(context, "selrovel_sdk_device_id", deviceId);
         } else {
            deviceId = deviceId.trim();
            int length = deviceId.length();
            // A stored id is accepted only at 16 or 36 characters after trimming; a UUID string is
            // 36 characters, so an id this method generated always passes.
            if (length == 16 || length == 36) {
               Logger5.debug("i16", "deviceid in sp is valid.");
            } else {
               Logger5.warn("i16", "deviceid in sp is invalid, length=" + length);
               Logger5.info("i16", "generate deviceid.");
               deviceId = UUID.randomUUID().toString();
               PreferenceStore.putString(context, "selrovel_sdk_device_id", deviceId);
            }
         }
      } else {
         Logger5.debug("i16", "deviceid in CApp is valid.");
      }

      return deviceId;
   }

   public static String md5Hex(String value) {
      // The input is salted by concatenation before hashing, so the result differs from a plain
      // MD5 of value.
      String salted = CompositeHelper.concat(value, "abcd_efghijklWr");
      int defaultType = UrlUtils.DEFAULT_TYPE;
      byte[] bytes = salted.getBytes();
      String result = null;
      if (bytes == null) {
         return null;
      }
      char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         digest = null;
      }
      if (digest != null) {
         digest.update(bytes);
         byte[] hash = digest.digest();
         int length = hash.length;
         char[] hex = new char[length * 2];
         int pos = 0;
         for (int i = 0; i < length; i++) {
            byte b = hash[i];
            int next = pos + 1;
            // Each byte becomes two hex characters, high nibble first; masking with 0xf after the
            // shift keeps negative bytes in range, so byte 0xAB yields "ab".
            hex[pos] = hexDigits[b >> 4 & 0xf];
            pos += 2;
            hex[next] = hexDigits[b & 0xf];
         }
         result = new String(hex);
      }
      return result;
   }
}
