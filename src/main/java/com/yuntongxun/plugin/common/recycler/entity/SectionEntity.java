/*
 * Abstract serializable list item that is either a header with text or content holding t.
 */
package com.yuntongxun.plugin.common.recycler.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public String header;
    public boolean isHeader;
    public T t;

    public SectionEntity() {
        // Always throws NullPointerException; subclasses must call the int constructor.
        throw null;
    }

    public SectionEntity(int i) {
    }
}
