/*
 * A generic entry point that a sub-service can be called back through: a method id and two
 * integer arguments.
 */
package com.yuntongxun.ecsdk.core;

public interface ISubCallBack {

    void call(int methodId, int p1, int p2);
}
