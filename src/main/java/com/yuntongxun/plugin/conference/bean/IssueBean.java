/*
 * Holds an ordered list of Topic entries, each a topic text with a done marker kept as a string,
 * and declares itself Parcelable. The no-argument constructor starts with an empty list; the
 * Parcel constructor also starts empty and fills the list with readList, using this class's loader
 * to resolve element types. IssueItem extends it and reuses the Parcel constructor.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IssueBean implements Parcelable {
    private List<IssueBean.Topic> topics;

    /**
     * The list is never null after construction, but setTopics can replace it with null or any
     * caller's list, which getTopics then returns as is.
     */
    public IssueBean() {
        topics = new ArrayList<Topic>();
    }

    public IssueBean(Parcel in) {
        topics = new ArrayList<Topic>();
        // getClass() gives the runtime class, so an IssueItem reads with IssueItem's class loader.
        in.readList(topics, getClass().getClassLoader());
    }

    public final List<IssueBean.Topic> getTopics() {
        return topics;
    }

    public final void setTopics(List<IssueBean.Topic> topics) {
        this.topics = topics;
    }

    public static final Creator<IssueBean> CREATOR = new Creator<IssueBean>() {
        @Override
        public IssueBean createFromParcel(Parcel in) {
            return new IssueBean(in);
        }

        @Override
        public IssueBean[] newArray(int size) {
            return new IssueBean[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(topics);
    }

    /**
     * haveDone stays a raw string here, whereas IssueItem turns its own done flag into a boolean.
     */
    public static class Topic implements Serializable {
        private String haveDone;
        private String topic;

        public final String getHaveDone() {
            return haveDone;
        }

        public final String getTopic() {
            return topic;
        }

        public final void setHaveDone(String haveDone) {
            this.haveDone = haveDone;
        }

        public final void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
