/*
 * One item of the voice-recording queue: a start or a stop of a recording.
 */
package com.yuntongxun.ecsdk.core.base.im;

public class RecordProduct {

    public enum RecordProductType {
        ProductStart, ProductStop
    }

    public final RecordProductType productType;

    public RecordProduct(RecordProductType productType) {
        this.productType = productType;
    }
}
