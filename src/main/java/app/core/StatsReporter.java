/*
 * Builds and sends timing and error reports through the shared PushClient2 instance. recordStart
 * stores the current time for a key in a process-wide Hashtable. A later recordEnd with the same
 * key turns the gap into a duration on a packet from buildPacket, so the two calls must come in
 * that order. The other methods send one-off packets for IO failures, mapped exceptions and
 * counted events.
 */
package app.core;

import java.io.IOException;
import java.util.BitSet;
import java.util.Hashtable;

public final class StatsReporter {
   public static final class StartTimes {
      public static final Hashtable<Integer, Long> startTimes = new Hashtable();
   }

   /**
    * Keys must be below 16777215; larger ones are only logged and never timed. A repeated start
    * for the same key overwrites the earlier time.
    */
   public static synchronized void recordStart(int key) {
      if (key < 16777215) {
         StartTimes.startTimes.put(key, System.currentTimeMillis());
      } else {
         DeviceLog.log(4, "stats key should less than 16777215");
      }

   }

   public static synchronized void recordEnd(int key, int value, String detail) {
      long now = System.currentTimeMillis();
      Hashtable<Integer, Long> startTimes = StartTimes.startTimes;
      if (startTimes.containsKey(key)) {
         PushClient2 client = PushClient2.SingletonHolder.INSTANCE;
         com.xiaomi.push.thrift.b item = client.buildPacket();
         item.a(key);
         // Elapsed milliseconds since recordStart, cast to int: a start at 1000 and an end at 1350
         // gives 350.
         item.f = (int)(now - startTimes.get(key));
         item.q.set(2, true);
         item.h = detail;
         // A value of -1 or less leaves i and bit 3 of q untouched.
         if (value > -1) {
            item.i = value;
            item.q.set(3, true);
         }

         client.report(item);
         // Removing the key means a second recordEnd without a new start only logs a miss.
         startTimes.remove(key);
      } else {
         DeviceLog.log(4, "stats key not found");
      }
   }

   public static void reportIOException(String detail, int elapsed, IOException exception) {
      PushClient2 client = PushClient2.SingletonHolder.INSTANCE;
      com.xiaomi.push.thrift.b item = client.buildPacket();
      // A positive elapsed value sends a timing packet keyed 10000. Zero or a negative value takes
      // the mapped-error path, and a NullPointerException there drops the report silently.
      if (elapsed > 0) {
         item.a(10000);
         item.h = detail;
         item.f = elapsed;
         item.q.set(2, true);
         client.report(item);
      } else {
         try {
            ErrorMapper.ErrorInfo info = ErrorMapper.toGeneralError(exception);
            item.a(info.code.d);
            item.m = info.message;
            item.h = detail;
            client.report(item);
         } catch (NullPointerException ignored) {
            ;
         }

      }
   }

   public static void reportException(String detail, Exception exception) {
      try {
         ErrorMapper.ErrorInfo info = ErrorMapper.toConnectionError(exception);
         PushClient2 client = PushClient2.SingletonHolder.INSTANCE;
         com.xiaomi.push.thrift.b item = client.buildPacket();
         item.a(info.code.d);
         item.m = info.message;
         item.h = detail;
         client.report(item);
      } catch (NullPointerException ignored) {
         ;
      }

   }

   public static void reportEvent(int key, int value, String detail) {
      PushClient2 client = PushClient2.SingletonHolder.INSTANCE;
      com.xiaomi.push.thrift.b item = client.buildPacket();
      item.d = 0;
      BitSet flags = item.q;
      flags.set(0, true);
      item.a(key);
      item.f = 1;
      flags.set(2, true);
      item.h = detail;
      item.i = value;
      flags.set(3, true);
      client.report(item);
   }
}
