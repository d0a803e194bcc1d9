/*
 * Holds one chat message, covering its text, a quoted reference, file, video, link and image
 * details, and a map location. Most fields are exposed through final getters. The class declares
 * no constructor or setters, so nothing in it assigns a value.
 */
package app.core;

public class ChatMessage {
	/**
	 * msgTime, uuid, imageWith, imageHeight and sMsgType have no getter in this class.
	 */
	private long msgTime;
	private String msgContent;
	private String msgDesc;
	private String uuid;
	private String displayName;
	private String account;
	/**
	 * referenceType is numeric while referenceMsgType is a string, and each is returned
	 * independently.
	 */
	private int referenceType;
	private String referenceMsgType;
	private String originalMsgId;
    private String title;
    private long fileLength;
    private String videoThum;
    private String url;
    private String img;
    private String userData;
    private String form;
    private String fromName;
    
    private String mapAddress;
    /**
     * The coordinates default to 0.0 when never assigned, and the long fileLength defaults to 0.
     */
    private double longitude;
    private double latitude;
    private String mapThumbUrl;
    
	private double imageWith;
	private double imageHeight;
	private String sMsgType;
    private String localUrl;


	public final String getAccount() {
		return account;
	}

	public final String getDisplayName() {
		return displayName;
	}

	public final long getFileLength() {
		return fileLength;
	}

	public final String getForm() {
		return form;
	}

	public final String getFromName() {
		return fromName;
	}

	public final String getImg() {
		return img;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final String getLocalUrl() {
		return localUrl;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final String getMapAddress() {
		return mapAddress;
	}

	public final String getMapThumbUrl() {
		return mapThumbUrl;
	}

	public final String getMsgContent() {
		return msgContent;
	}

	public final String getMsgDesc() {
		return msgDesc;
	}

	public final String getOriginalMsgId() {
		return originalMsgId;
	}

	public final String getReferenceMsgType() {
		return referenceMsgType;
	}

	public final int getReferenceType() {
		return referenceType;
	}

	public final String getTitle() {
		return title;
	}
	
	public final String getUrl() {
		return url;
	}

	public final String getUserData() {
		return userData;
	}

	public final String getVideoThum() {
		return videoThum;
	}
}
