/*
 * Serializable holder for a booking-list response: a status code string plus a list of
 * ConfRoomBookListBean, of which only the list is exposed.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;
import java.util.List;

public class WorkConfMyOrderListBean implements Serializable {

    private String statusCode;
    private List<ConfRoomBookListBean> confRoomBookList;


    public List<ConfRoomBookListBean> getConfRoomBookList() {
        return confRoomBookList;
    }


}
