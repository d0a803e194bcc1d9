/*
 * Holds one shared document's ids, page count, type, file path, current page and name, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so both lists must always change together.
 */
package com.yuntongxun.wbsssdk.document;

import android.os.Parcel;
import android.os.Parcelable;

public class ECWBSSDocument implements Parcelable{
	
	private int roomId;
	private int reqId;
    private int documentId;
	private int pageCount;
    private int documentType;
    private String filePath;
    private int currentPage;
    private String documentName;
    
    /**
     * Rebuilds an instance from a parcel in the order reqId, roomId, documentId, pageCount,
     * documentType, filePath, currentPage, documentName, which mirrors writeToParcel; reading one
     * field out of place would shift every later field.
     */
    public ECWBSSDocument(Parcel in) {
    	reqId = in.readInt();
    	roomId = in.readInt();
    	documentId = in.readInt();
    	pageCount = in.readInt();
    	documentType = in.readInt();
    	filePath = in.readString();
    	currentPage = in.readInt();
    	documentName = in.readString();
	}

    /**
     * Leaves all ints at 0 and both strings null until the setters fill them.
     */
    public ECWBSSDocument() {
    }
    
    public int getDocumentId() {
    	return documentId;
    }
    
    public int getPageCount() {
    	return pageCount;
    }

    public int getDocumentType() {
    	return documentType;
    }

    public String getFilePath() {
    	return filePath;
    }

    public int getCurrentPage() {
    	return currentPage;
    }

    public String getDocumentName() {
    	return documentName;
    }

    public int getReqId(int i) {
    	return reqId;
    }
    
    
    public int getRoomId() {
    	return roomId;
    }
    
    public void setDocumentId(int i) {
    	documentId=i;
    }
    
    public void setPageCount(int i) {
    	pageCount=i;
    }

    public void setDocumentType(int i) {
    	documentType=i;
    }

    public void setFilePath(String i) {
    	filePath=i;
    }

    public void setCurrentPage(int i) {
    	currentPage=i;
    }

    public void setDocumentName(String i) {
    	documentName=i;
    }
    
    public void setReqId(int i) {
    	reqId=i;
    }
    
 	
    public void setRoomId(int roomId) {
		this.roomId=roomId;
	}
 
	
	/**
	 * Android looks up this static field by the name CREATOR to unparcel the class and to build
	 * arrays of it.
	 */
	public static final Parcelable.Creator<ECWBSSDocument> CREATOR = new Creator<ECWBSSDocument>() {
    	
        @Override
        public ECWBSSDocument createFromParcel(Parcel source) {
            return new ECWBSSDocument(source);
        }

        @Override
        public ECWBSSDocument[] newArray(int size) {
            return new ECWBSSDocument[size];
        }
    };

	@Override
	public int describeContents() {
		// 0 means none of the written values is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(reqId);
		dest.writeInt(roomId);
		// getDocumentId returns the field unchanged, so this writes the same value as writing
		// documentId directly.
		dest.writeInt(getDocumentId());
		dest.writeInt(pageCount);
		dest.writeInt(documentType);
		dest.writeString(filePath);
		dest.writeInt(currentPage);
		dest.writeString(documentName);		
	}
    


}
