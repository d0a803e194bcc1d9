/*
 * Holds one circle post: its author, text, attached file URLs, timestamps, and praise and comment
 * state; the object can be serialized and sorted. When their own field is null, the name and photo
 * getters fall back to a cached employee record looked up by sender, so callers can see values
 * that are not stored in the object. getFileUrlList turns the fileUrl JSON array text into at most
 * nine strings, and toPost copies a subset of the set fields into a Post. Sorting and equality use
 * different keys: compareTo orders by ctime with the largest string first, while equals matches on
 * id only.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import android.text.TextUtils;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.CircleComment;
import app.core.CirclePraise;
import app.core.EmployeeDbManager;

import org.json.JSONArray;
import org.json.JSONException;

public class Moment implements Comparable, Serializable {
    /**
     * Fixed serialization id, so streams written by one build read into another only while this
     * value stays 1.
     */
    private static final long serialVersionUID = 1;
    protected String account;
    protected String content;
    protected String ctime;
    protected String domain;
    private boolean hasComment;
    private boolean hasPraise;
    protected Long id;
    private boolean isPraise;
    protected int item;
    protected int msgType;
    /**
     * Set from the constructor's limit argument and by setLimit.
     */
    protected int _limit;
    protected String phoneNum;
    private String sex;
    protected int status;
    protected int teamId;
    protected String teamName;
    private String userName;
    protected String revice;
    protected String sender;
    protected String faildes;
    protected String fileUrl;
    protected String subject;
    protected String utime;
    protected String version;
    private String departmentName;
    private String photoMD5;
    private String photoUrl;
    /**
     * Both lists stay null until their setters run; nothing in this class creates them.
     */
    private List<CircleComment> commentList;
    private List<CirclePraise> praiseList;

    public Moment() {
        isPraise = false;
        hasPraise = false;
        hasComment = false;
    }

    public Moment( Long id ) {
        isPraise = false;
        hasPraise = false;
        hasComment = false;
        this.id = id;
    }

    /**
     * Assigns every field except commentList and praiseList, which stay null; the limit argument
     * is stored in _limit.
     */
    public Moment( Long id, String version, String sender, String account, String revice, String subject, String content, String fileUrl, int status, String faildes, String ctime, String utime, int item, int msgType, int teamId, String teamName, int limit, String domain, String phoneNum, boolean isPraise, boolean hasPraise, boolean hasComment, String photoUrl, String photoMD5, String userName, String sex, String departmentName ) {
        this.id = id;
        this.version = version;
        this.sender = sender;
        this.account = account;
        this.revice = revice;
        this.subject = subject;
        this.content = content;
        this.fileUrl = fileUrl;
        this.status = status;
        this.faildes = faildes;
        this.ctime = ctime;
        this.utime = utime;
        this.item = item;
        this.msgType = msgType;
        this.teamId = teamId;
        this.teamName = teamName;
        this._limit = limit;
        this.domain = domain;
        this.phoneNum = phoneNum;
        this.isPraise = isPraise;
        this.hasPraise = hasPraise;
        this.hasComment = hasComment;
        this.photoUrl = photoUrl;
        this.photoMD5 = photoMD5;
        this.userName = userName;
        this.sex = sex;
        this.departmentName = departmentName;
    }

    public List<CirclePraise> getPraiseList() {
        return praiseList;
    }

    public String getSender() {
        return sender;
    }

    public String getSex() {
        return sex;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * When userName is null, returns the name of the employee cached for sender, or null when no
     * employee is found. The result is not stored back, so the lookup repeats on every call.
     */
    public String getUserName() {
        if (userName == null) {
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached( sender );
            if (employee != null) {
                return employee.getUnm();
            }
            return userName;
        }
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public boolean getHasComment() {
        return hasComment;
    }

    public boolean getHasPraise() {
        return hasPraise;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    /**
     * Copies only the non-null fields, so the Post keeps its own values for the rest; msgType is
     * always copied. userName is read from the field rather than through getUserName, so a name
     * found only through the employee cache is not carried over. ctime is passed to setTime.
     */
    public final Post toPost() {
        Post betaPost = new Post();
        if (id != null) {
            betaPost.setId( id );
        }
        if (version != null) {
            betaPost.setVersion( version );
        }
        if (sender != null) {
            betaPost.sender = sender;
        }
        if (content != null) {
            betaPost.setContent( content );
        }
        if (subject != null) {
            betaPost.setSubject( subject );
        }
        if (fileUrl != null) {
            betaPost.fileUrl = fileUrl;
        }
        if (ctime != null) {
            betaPost.setTime( ctime );
        }
        if (phoneNum != null) {
            betaPost.setPhoneNum( phoneNum );
        }
        if (userName != null) {
            betaPost.setUserName( userName );
        }
        betaPost.setMsgType( msgType );
        return betaPost;
    }

    /**
     * Parses fileUrl as a JSON array and returns at most its first nine entries, e.g. twelve URLs
     * give the first nine. An empty or null fileUrl gives an empty list. Text that is not a JSON
     * array prints the stack trace and also gives an empty list, and a failure while reading an
     * entry returns the entries read before it.
     */
    public ArrayList getFileUrlList() {
        ArrayList list = new ArrayList();
        if (!TextUtils.isEmpty( fileUrl )) {
            try {
                JSONArray array = new JSONArray( fileUrl );
                int length = array.length() > 9 ? 9 : array.length();
                for (int i = 0; i < length; i++) {
                    list.add( array.getString( i ) );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public final void setAccount( String account ) {
        this.account = account;
    }

    /**
     * Stores the given list itself, with no copy and no check that its elements are CircleComment.
     */
    public void setCommentList( ArrayList commentList ) {
        this.commentList = commentList;
    }

    public void setContent( String content ) {
        this.content = content;
    }

    public final void setCtime( String ctime ) {
        this.ctime = ctime;
    }

    public void setDepartmentName( String departmentName ) {
        this.departmentName = departmentName;
    }

    public final void setDomain( String domain ) {
        this.domain = domain;
    }

    public final void setFaildes( String faildes ) {
        this.faildes = faildes;
    }

    public void setFileUrl( String fileUrl ) {
        this.fileUrl = fileUrl;
    }

    public void setHasComment( boolean hasComment ) {
        this.hasComment = hasComment;
    }

    public void setHasPraise( boolean hasPraise ) {
        this.hasPraise = hasPraise;
    }

    public void setId( Long id ) {
        this.id = id;
    }

    public void setIsPraise( boolean isPraise ) {
        this.isPraise = isPraise;
    }

    public final void setItem( int item ) {
        this.item = item;
    }

    public final void setLimit( int limit ) {
        this._limit = limit;
    }

    public void setMsgType( int msgType ) {
        this.msgType = msgType;
    }

    public void setPhoneNum( String phoneNum ) {
        this.phoneNum = phoneNum;
    }

    public void setPhotoMD5( String photoMD5 ) {
        this.photoMD5 = photoMD5;
    }

    public void setPhotoUrl( String photoUrl ) {
        this.photoUrl = photoUrl;
    }

    /**
     * Compares the argument's ctime to this one's, which reverses the natural order so the larger
     * ctime sorts first. With this at "100" and the other at "200", "200".compareTo("100") is
     * positive, so this moves after the other. Strings compare character by character, so "9"
     * ranks above "10". Both ctime values must be non-null.
     */
    @Override
    public final int compareTo( Object obj ) {
        return (( Moment ) obj).ctime.compareTo( this.ctime );
    }

    /**
     * Writes the same isPraise flag as setIsPraise.
     */
    public void setPraise( boolean isPraise ) {
        this.isPraise = isPraise;
    }

    /**
     * Unchecked cast: the elements are not verified to be CirclePraise until a caller reads them
     * as that type.
     */
    public void setPraiseList( ArrayList praiseList ) {
        this.praiseList = (List<CirclePraise>) praiseList;
    }

    /**
     * Two moments are equal when their ids print the same: Long 5 matches Long 5, and two moments
     * with null ids both print "null" and count as equal. All other fields are ignored.
     */
    @Override
    public boolean equals( Object obj ) {
        if (obj == null || !(obj instanceof Moment)) {
            return false;
        }
        if ((getId() + "").equals( (((Moment) obj).getId() + "") )) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (getId() + "").hashCode();
    }

    public final void setRevice( String revice ) {
        this.revice = revice;
    }

    public void setSender( String sender ) {
        this.sender = sender;
    }

    public List<CircleComment> getCommentList() {
        return commentList;
    }

    public void setSex( String sex ) {
        this.sex = sex;
    }

    public final void setStatus( int status ) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setSubject( String subject ) {
        this.subject = subject;
    }

    public final String getCtime() {
        return ctime;
    }

    public final void setTeamId( int teamId ) {
        this.teamId = teamId;
    }

    public final void setTeamName( String teamName ) {
        this.teamName = teamName;
    }

    public void setUserName( String userName ) {
        this.userName = userName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public final void setUtime( String utime ) {
        this.utime = utime;
    }

    public void setVersion( String version ) {
        this.version = version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    public Long getId() {
        return id;
    }

    public boolean isPraise() {
        return isPraise;
    }

    @Override
    public String toString() {
        // Lists every field except photoMD5, and reads userName and photoUrl directly, without the
        // employee fallback.
        return "CircleNews [id=" + id + ", version=" + version + ", sender=" + sender + ", account=" + account + ", revice=" + revice + ", subject=" + subject + ", content=" + content + ", fileUrl=" + fileUrl + ", status=" + status + ", faildes=" + faildes + ", ctime=" + ctime + ", utime=" + utime + ", item=" + item + ", msgType=" + msgType + ", teamId=" + teamId + ", teamName=" + teamName + ", _limit=" + _limit + ", domain=" + domain + ", phoneNum=" + phoneNum + ", praiseList=" + praiseList + ", commentList=" + commentList + ", isPraise=" + isPraise + ", hasPraise=" + hasPraise + ", hasComment=" + hasComment + ", photoUrl=" + photoUrl + ", userName=" + userName + ", sex=" + sex + ", departmentName=" + departmentName + "]";
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhotoMD5() {
        return photoMD5;
    }

    /**
     * Uses the same fallback as getUserName, returning the URL of the employee cached for sender
     * when photoUrl is null, without storing it.
     */
    public String getPhotoUrl() {
        if (photoUrl == null) {
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached( sender );
            if (employee != null) {
                return employee.getUrl();
            }
            return photoUrl;
        }
        return photoUrl;
    }
}
