package app.core;

/**
 * Holds one message from a device: the device id, message id, creation time, a version number, and
 * whether its audio is playing now. It is a mutable bean with a getter and setter for every field.
 */
public class DeviceMessage  {


	/**
	 * 设备ID
	 */
	private String deviceno;
	/**
	 * 消息id
	 */
	private String msgId;
	/**
	 * 消息时间
	 */
	private long dateCreated;

	/**
	 * 语音播报中
	 */
	private boolean isAudioPlay;

	/**
	 * 版本标识
	 */
	private int version;

	public String getDeviceno() {
		return deviceno;
	}

	public void setDeviceno(String deviceno) {
		this.deviceno = deviceno;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public long getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public boolean isAudioPlay() {
		return isAudioPlay;
	}

	/**
	 * The setter is named setAudioPlay, while the field and getter use isAudioPlay.
	 */
	public void setAudioPlay(boolean audioPlay) {
		isAudioPlay = audioPlay;
	}
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
