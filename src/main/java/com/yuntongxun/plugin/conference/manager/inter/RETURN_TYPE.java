/*
 * What a member pick returns to: an instant, booked (appointment), live, entity-room or
 * dial-out conference, members added to a running meeting by user id, or a contact id handed on
 * for forwarding.
 */
package com.yuntongxun.plugin.conference.manager.inter;

public enum RETURN_TYPE {
    INSTANT_CONFERENCE,
    APPOINTMENT_CONFERENCE,
    LIVE_CONFERENCE,
    ENTITY_CONFERENCE,
    OUTCALL_CONFERENCE,
    ADDMEMBER_USERID,
    TRANSMIT_CONTACTID
}
