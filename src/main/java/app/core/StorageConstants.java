/*
 * Holds one shared static logger created under the name "StorageUtils".
 */
package app.core;

public final class StorageConstants {
    public static final Logger2 LOG = LogFactory.getLogger("StorageUtils");
}
