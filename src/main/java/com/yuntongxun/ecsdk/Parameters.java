/*
 * Parameters of a voice change request: the source file, the target file and the pitch, tempo and rate changes.
 */
package com.yuntongxun.ecsdk;

public class Parameters implements java.io.Serializable {
}
