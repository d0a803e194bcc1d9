/*
 * Section entity over ConfAbstractBean items that adds an int type readable through getType; the
 * constructor passes 0 to SectionEntity.
 */
package com.yuntongxun.plugin.conference.bean;

import com.yuntongxun.plugin.common.recycler.entity.SectionEntity;

import app.core.ConfAbstractBean;

public class SectionSummaryBean extends SectionEntity<ConfAbstractBean> {
    private int type;

    public int getType() {
        return this.type;
    }

    public SectionSummaryBean() {
        super(0);
    }
}
