/*
 * Pairs a city with a building, each by name and id, and is built either empty or with all four
 * values. There are no setters, so an instance from the empty constructor keeps every field null.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;

/**
 * 城市-楼栋的实体类
 */

public class PlacesBuildBean implements Serializable {
    /**
     * 城市名称
     **/
    private String cityName;

    /**
     * 城市的ID
     **/
    private String cid;

    /**
     * 楼栋名称
     **/
    private String buildName;

    /**
     * 楼栋的ID
     **/
    private String bid;

    public PlacesBuildBean() {
    }

    public PlacesBuildBean(String cityName, String cid, String buildName, String bid) {
        this.cityName = cityName;
        this.cid = cid;
        this.buildName = buildName;
        this.bid = bid;
    }

    public final String getBid() {
        return this.bid;
    }
    public final String getBuildName() {
        return this.buildName;
    }
    public final String getCid() {
        return this.cid;
    }
    public final String getCityName() {
        return this.cityName;
    }

    @Override public final String toString() {
        // Joins the two names with no separator, so city "A" and building "B" give "AB"; a null
        // name prints as "null".
        return cityName + buildName;
    }
}
