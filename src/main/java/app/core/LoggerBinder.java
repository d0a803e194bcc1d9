/*
 * Holds one shared instance, built at class initialization, whose constructor creates an
 * org.slf4j.impl.a. The class name of org.slf4j.impl.a is read at load time into a constant.
 */
package app.core;

public final class LoggerBinder {

   public static final LoggerBinder INSTANCE;
   public static final String REQUESTED_API_VERSION;
   public static final String LOGGER_FACTORY_CLASS;
   public final org.slf4j.impl.a loggerFactory;

   static {
      INSTANCE = new LoggerBinder();
      REQUESTED_API_VERSION = "1.6.99";
      LOGGER_FACTORY_CLASS = org.slf4j.impl.a.class.getName();
   }

   public LoggerBinder() {
      this.loggerFactory = new org.slf4j.impl.a();
   }
}
