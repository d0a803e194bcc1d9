/*
 * Single-method contract that maps one byte array to another.
 */
package app.core;

public interface ByteTransformer {

    /**
     * @param in 输入的字节数组
     * @return 处理之后的字节数组
     */
    byte[] transform(byte[] in);


}
