/*
 * Holds one circle post in memory, extending Moment and reusing the sender and fileUrl fields
 * inherited from it. PostDao stores only id, version, sender, subject, content, fileUrl, time,
 * msgType and phoneNum. The praise and comment lists, the three praise or comment flags, the
 * profile fields such as photoUrl, userName, sex and departmentName, and the year, month, day and
 * show-time fields are not restored when a post is loaded. getFileUrlList turns the fileUrl JSON
 * array into at most nine strings, and equals matches posts by id.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.CircleComment;
import app.core.CirclePraise;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的帖子实体类
 */

public class Post extends Moment implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Nullable key. It stays null until a constructor, setId, or PostDao after an insert assigns
     * it.
     */
    private Long id;
    private String version;
    private String content;
    private String subject;
    private String time;
    private int msgType;
    private String phoneNum;
    /**
     * isPraise, hasPraise and hasComment start false and are never written by PostDao. A post
     * built from a database row therefore has all three false.
     */
    private boolean isPraise = false;
    private boolean hasPraise = false;
    private boolean hasComment = false;
    private String photoUrl;
    private String userName;
    private String sex;
    private String departmentName;
    private String photoMD5;
    /**
     * Read by isShowTime and written only by setShowTime. Like year, month and day, it keeps its
     * default after a database load.
     */
    private boolean isshowTime = false;
    
    // 用于时间显示
    private int year;
    private int month;
    private int day;
    
    /**
     * Both lists start null. getPraiseList and getCommentList return null until the matching
     * setter has been called.
     */
    private List<CirclePraise> praiseList;
    private List<CircleComment> commentList;

    @Override
    public List<CirclePraise> getPraiseList() {
        return praiseList;
    }

    @Override
    public String getSender() {
        // sender is inherited from Moment. PostDao reads and writes that field directly rather
        // than through this getter.
        return this.sender;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * getHasComment and isHasComment return the same field. Likewise getIsPraise and isPraise both
     * read isPraise, which both setIsPraise and setPraise write.
     */
    @Override
    public boolean getHasComment() {
        return this.hasComment;
    }

    @Override
    public boolean getHasPraise() {
        return hasPraise;
    }

    @Override
    public boolean getIsPraise() {
        return isPraise;
    }

    // 解析 fileUrl 中的 JSON 数组，最多取 9 张
    @Override
    public ArrayList<String> getFileUrlList() {
        // Always returns a new list, which is empty when fileUrl is null, empty, or not a JSON
        // array.
        ArrayList<String> fileUrlList = new ArrayList<String>();
        if (!TextUtils.isEmpty(this.fileUrl)) {
            try {
                // If parsing throws, nothing has been added yet. The catch below only prints the
                // trace, so the list comes back empty.
                JSONArray array = new JSONArray(this.fileUrl);
                int length = array.length();
                // Caps the count at nine. An array of 12 URLs yields its first 9, and one of 4
                // yields all 4.
                if (array.length() > 9) {
                    length = 9;
                } else {
                    length = array.length();
                }
                for (int i = 0; i < length; i++) {

                    fileUrlList.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fileUrlList;
    }

    @Override
    public void setCommentList(ArrayList commentList) {
        // Stores the caller's list itself, not a copy, so later changes to it show through
        // getCommentList.
        this.commentList = commentList;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    @Override
    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    @Override
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public void setPhotoMD5(String photoMD5) {
        this.photoMD5 = photoMD5;
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void setPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    @Override
    public void setPraiseList(ArrayList praiseList) {
        // Keeps the caller's list itself, as setCommentList does, so later changes to it are
        // visible through getPraiseList.
        this.praiseList = praiseList;
    }

    @Override
    public boolean equals(Object obj) {
        // null and any object that is not a Post are never equal to this post.
        if (obj == null)
            return false;
        if (!(obj instanceof Post))
            return false;

        // Ids are compared by their string form, so 5 matches 5 whatever Long instance holds it.
        // Two posts whose ids are both null are equal, because both become the text null.
        return (id + "").equals(((Post) obj).id + "");
    }

    /**
     * Leaves every field at its default, so everything must be filled through setters.
     */
    public Post() {
    }

    public Post(Long id) {
        this.id = id;
    }

    /**
     * PostDao.t calls this with arguments in the table's column order. The fields outside these
     * nine keep their defaults.
     */
    public Post(Long id, String version, String sender, String content, String subject, String fileUrl, String time,
            int msgType, String phoneNum) {
        this.id = id;
        this.version = version;
        this.sender = sender;
        this.content = content;
        this.subject = subject;
        this.fileUrl = fileUrl;
        this.time = time;
        this.msgType = msgType;
        this.phoneNum = phoneNum;
    }

    @Override
    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public List<CircleComment> getCommentList() {
        return this.commentList;
    }

    @Override
    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getFileUrl() {
        return fileUrl;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean isHasComment() {
        return hasComment;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public boolean isHasPraise() {
        return hasPraise;
    }

    public String getTime() {
        return time;
    }

    @Override
    public Long getId() {
        return id;
    }

    public int getYear() {
        return year;
    }

    @Override
    public boolean isPraise() {
        return isPraise;
    }

    public boolean isShowTime() {
        return isshowTime;
    }

    @Override
    public String toString() {
        // Also embeds the praise and comment lists through their own toString, so the text grows
        // with the number of entries in them.
        return "MyPostCircleNews [id=" + this.id + ", version="
                + this.version + ", sender=" + this.sender + ", content="
                + this.content + ", subject=" + this.subject + ", fileUrl="
                + this.fileUrl + ", time=" + this.time + ", msgType="
                + this.msgType + ", phoneNum=" + this.phoneNum
                + ", praiseList=" + this.praiseList + ", commentList="
                + this.commentList + ", isPraise=" + this.isPraise
                + ", hasPraise=" + this.hasPraise + ", hasComment="
                + this.hasComment + ", photoUrl=" + this.photoUrl
                + ", userName=" + this.userName + ", sex=" + this.sex
                + ", departmentName=" + this.departmentName + ", isshowTime="
                + this.isshowTime + ", year=" + this.year + ", month="
                + this.month + ", day=" + this.day + "]";
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setShowTime(boolean isshowTime) {
        this.isshowTime = isshowTime;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * time is kept as the string stored in the TIME column. Setting it does not update year, month
     * or day.
     */
    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String getPhotoMD5() {
        return photoMD5;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }
}
