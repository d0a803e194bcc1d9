/*
 * Holds one entry of a merged message as string fields plus a voice-play flag, with plain getters
 * and setters, and lets it travel between components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the same eleven strings in the same order; changing one
 * without the other shifts every later field. Duration and the voice-play flag are not parceled,
 * so after a round trip they come back as null and false.
 */
package com.yuntongxun.plugin.im.ui.multi;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiMsgItem implements Parcelable {

	private String merge_duration;
	private String merge_type;
	private String merge_account;
	private String merge_remote_url;
	private String merge_title;
	private String merge_content;
	private String merge_local_url;
	private String merge_linkThumUrl;
	private String merge_messageId;
	private String merge_userData;
	private String merge_time;

	private String merge_fileSize;

	/**
	 * Kept only in memory: it is neither written to the parcel nor shown by toString.
	 */
	private boolean merge_canPlayVoice;
	public boolean getCanPlayVoice(){
		return merge_canPlayVoice;
	}
	public void setCanPlayVoice(boolean canplay){
		merge_canPlayVoice = canplay;
	}

	public MultiMsgItem() {
	}

	/**
	 * Reads fields in the exact order writeToParcel writes them: type, account, title, content,
	 * local URL, remote URL, time, user data, thumbnail URL, message id, file size.
	 */
	public MultiMsgItem(Parcel in) {
		merge_type = in.readString();
		merge_account = in.readString();
		merge_title = in.readString();
		merge_content = in.readString();
		merge_local_url = in.readString();
		merge_remote_url = in.readString();
		merge_time = in.readString();
		merge_userData = in.readString();
		merge_linkThumUrl = in.readString();
		merge_messageId = in.readString();
		merge_fileSize = in.readString();
	}

	/**
	 * Required by the Parcelable contract so the platform can rebuild items, and arrays of them,
	 * from a Parcel.
	 */
	public static final Creator<MultiMsgItem> CREATOR = new Creator<MultiMsgItem>() {
		@Override
		public MultiMsgItem createFromParcel(Parcel in) {
			return new MultiMsgItem(in);
		}

		@Override
		public MultiMsgItem[] newArray(int size) {
			return new MultiMsgItem[size];
		}
	};

	public String getAccount() {
		return merge_account;
	}

	public String getContent() {
		return merge_content;
	}

	public String getDuration() {
		return merge_duration;
	}

	@Override
	public int describeContents() {
		// Zero because no file descriptors are written.
		return 0;
	}


	public String getFileSize() {
		return merge_fileSize;
	}

	public String getLinkThumUrl() {
		return merge_linkThumUrl;
	}

	public String getLocalUrl() {
		return merge_local_url;
	}

	public String getRemoteUrl() {
		return merge_remote_url;
	}

	public String getTime() {
		return merge_time;
	}

	public String getTitle() {
		return merge_title;
	}

	/**
	 * The type is a number kept as text; the list screen parses it with Integer.parseInt, so it
	 * must hold digits.
	 */
	public String getType() {
		return merge_type;
	}

	public String getUserData() {
		return merge_userData;
	}

	public void setAccount(String account) {
		this.merge_account = account;
	}

	public void setContent(String content) {
		this.merge_content = content;
	}

	public void setDuration(String duration) {
		this.merge_duration = duration;
	}

	public void setFileSize(String fileSize) {
		this.merge_fileSize = fileSize;
	}

	public void setLinkThumUrl(String linkThumUrl) {
		this.merge_linkThumUrl = linkThumUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.merge_local_url = localUrl;
	}

	/**
	 * The message id has a setter but no getter; only toString and writeToParcel read it.
	 */
	public void setMessageId(String messageId) {
		this.merge_messageId = messageId;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.merge_remote_url = remoteUrl;
	}

	public void setTime(String time) {
		this.merge_time = time;
	}

	public void setTitle(String title) {
		this.merge_title = title;
	}

	public void setType(String type) {
		this.merge_type = type;
	}

	public void setUserData(String userData) {
		this.merge_userData = userData;
	}


	@Override
	public String toString() {
		// Duration and the voice-play flag are left out of this text.
		final StringBuilder sb = new StringBuilder("MultiMsgItem{");
		sb.append("merge_type='").append(merge_type).append('\'');
		sb.append(", merge_account='").append(merge_account).append('\'');
		sb.append(", merge_title='").append(merge_title).append('\'');
		sb.append(", merge_content='").append(merge_content).append('\'');
		sb.append(", merge_local_url='").append(merge_local_url).append('\'');
		sb.append(", merge_remote_url='").append(merge_remote_url).append('\'');
		sb.append(", merge_time='").append(merge_time).append('\'');
		sb.append(", merge_userData='").append(merge_userData).append('\'');
		sb.append(", merge_linkThumUrl='").append(merge_linkThumUrl).append('\'');
		sb.append(", merge_messageId='").append(merge_messageId).append('\'');
		sb.append(", merge_fileSize='").append(merge_fileSize).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(merge_type);
		dest.writeString(merge_account);
		dest.writeString(merge_title);
		dest.writeString(merge_content);
		dest.writeString(merge_local_url);
		dest.writeString(merge_remote_url);
		dest.writeString(merge_time);
		dest.writeString(merge_userData);
		dest.writeString(merge_linkThumUrl);
		dest.writeString(merge_messageId);
		dest.writeString(merge_fileSize);
	}

}
