/*
 * Serializable snapshot of a whiteboard room: its numeric id, the id of the document being shown,
 * that document's page count and current page, and the room's documents. The int fields stay 0
 * until their setters run. getDocumentList hands back the live list, so callers fill or clear it
 * in place, since there is no setter for it.
 */
package com.yuntongxun.wbss.beans;

import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WbssRoom implements Serializable {

    /**
     * Fixed so that serialized rooms still load after compatible changes to the fields.
     */
    private static final long serialVersionUID = -4861058596119162821L;
    private int roomId;
    private int currentDocId;
    private int currentDocTotalPage;
    private int currentDocPage;
    private String password;
    /** Background colour code of the shown document, as set when the room is entered. */
    private int docBgColor;

    /**
     * Starts empty and is never null. Serializing a room that holds entries needs the list
     * elements to be serializable too.
     */
    private List<ECWBSSDocument> documentList = new ArrayList<ECWBSSDocument>();

    public final List<ECWBSSDocument> getDocumentList() {
        return documentList;
    }

    public final int getRoomId() {
        return roomId;
    }

    public final int getCurrentDocId() {
        return currentDocId;
    }

    public final int getCurrentDocTotalPage() {
        return currentDocTotalPage;
    }

    public final int getCurrentDocPage() {
        return currentDocPage;
    }

    public final void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public final void setCurrentDocId(int currentDocId) {
        this.currentDocId = currentDocId;
    }

    public final void setCurrentDocTotalPage(int currentDocTotalPage) {
        this.currentDocTotalPage = currentDocTotalPage;
    }

    public final void setCurrentDocPage(int currentDocPage) {
        this.currentDocPage = currentDocPage;
    }

    public final void setDocbgColor(int docBgColor) {
        this.docBgColor = docBgColor;
    }
}
