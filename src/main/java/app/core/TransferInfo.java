/*
 * Plain data holder for a transfer's content bytes, length, name, path and timestamp; nothing
 * keeps them consistent with each other.
 */
package app.core;

public final class TransferInfo {
    public byte[] content;
    public int length;
    public String name;
    public String path;
    public long timestamp;
}
