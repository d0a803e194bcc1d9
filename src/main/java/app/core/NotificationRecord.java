/*
 * A mutable record of one notification: a time, a first line, five keyword values, a remark, a
 * message id, a read flag, a type, a type title and a URL. Each field is set and read through
 * final accessors.
 */
package app.core;

public class NotificationRecord {
	/**
	 * time is a long with no unit fixed here, and it defaults to 0.
	 */
	private long time;
	private String firstData;
	/**
	 * The five keyword fields are independent; nothing in this class ties how many are filled to
	 * type.
	 */
	private String keyWord1Data;
	private String keyWord2Data;
	private String keyWord3Data;
	private String keyWord4Data;
	private String keyWord5Data;
	private String msgId;
	/**
	 * isRead is false until setRead is called, and isRead() returns it as stored.
	 */
	private boolean isRead;
	private String type;
	private String typeTitle;
	/**
	 * remarkData can be set, but this class has no getter for it.
	 */
	private String remarkData;
	private String url;
	
	public final String getFirstData() {
		return firstData;
	}

	public final String getKeyWord1Data() {
		return keyWord1Data;
	}

	public final String getKeyWord2Data() {
		return keyWord2Data;
	}

	public final String getKeyWord3Data() {
		return keyWord3Data;
	}

	public final String getKeyWord4Data() {
		return keyWord4Data;
	}

	public final String getKeyWord5Data() {
		return keyWord5Data;
	}

	public final String getMsgId() {
		return msgId;
	}

	public final long getTime() {
		return time;
	}

	public final String getType() {
		return type;
	}

	public final String getTypeTitle() {
		return typeTitle;
	}

	public final String getUrl() {
		return url;
	}

	public final boolean isRead() {
		return isRead;
	}

	public final void setFirstData(String firstData) {
		this.firstData = firstData;
	}

	public final void setKeyWord1Data(String keyWord1Data) {
		this.keyWord1Data = keyWord1Data;
	}

	public final void setKeyWord2Data(String keyWord2Data) {
		this.keyWord2Data = keyWord2Data;
	}

	public final void setKeyWord3Data(String keyWord3Data) {
		this.keyWord3Data = keyWord3Data;
	}

	public final void setKeyWord4Data(String keyWord4Data) {
		this.keyWord4Data = keyWord4Data;
	}

	public final void setKeyWord5Data(String keyWord5Data) {
		this.keyWord5Data = keyWord5Data;
	}

	public final void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public final void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public final void setRemarkData(String remarkData) {
		this.remarkData = remarkData;
	}

	public final void setTime(long time) {
		this.time = time;
	}

	public final void setType(String type) {
		this.type = type;
	}
	
	public final void setTypeTitle(String typeTitle) {
		this.typeTitle = typeTitle;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
