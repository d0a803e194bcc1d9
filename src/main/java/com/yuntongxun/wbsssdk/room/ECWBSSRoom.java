/*
 * Carries a whiteboard room's settings (id, type, member limit, role, password, line size and line
 * shape) and parcels them for passing across Android components. Only those seven values travel:
 * writeToParcel writes them and the Parcel constructor reads them in the same order. conferenceId,
 * list and color are never parceled, so they come back null in a copy rebuilt from a parcel.
 */
package com.yuntongxun.wbsssdk.room;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ECWBSSRoom implements Parcelable {

 
	private int roomId;
 
	private String conferenceId;
	private String password;
	private int memberLimit;
	/**
	 * Raw ArrayList with no element type; setList stores the caller's list object itself, so the
	 * caller's later changes show here.
	 */
	private ArrayList list;
	private int roomType;
	private int roleId;
    private int  lineShape;
    private int  lineSize;

    /**
     * Holds an android.graphics.Color object exactly as given to setColor; it is not part of the
     * parcel.
     */
    private Color color;

    public int getLineShape (  ) {
        return lineShape;
    }



    public int getLineSize (   ) {
        return lineSize;
    }



    public ArrayList getList (   ) {
        return list;
    }



    public void setLineShape (int Index   ) {
         this.lineShape= Index;
    }




    public void setLineSize (int value   ) {
                this.lineSize= value;
    }

    public void setList (ArrayList list  ) {
        this.list = list;
    }

	public ECWBSSRoom(){
		
	}
	
	 /**
	  * Reads roomId, roomType, memberLimit, roleId, password, lineSize, lineShape; lineSize comes
	  * before lineShape here and in writeToParcel, and the two orders must stay aligned.
	  */
	 public ECWBSSRoom(Parcel in) {
	 	roomId = in.readInt();
	 	roomType = in.readInt();	 
	 	memberLimit = in.readInt();
	 	roleId = in.readInt();
	 	password = in.readString(); 
	 	lineSize= in.readInt();
	 	lineShape= in.readInt();
 
	 	
		
	 }
		
	public int getRoomId() {
		return roomId;
	}
 
	
	 public String getConferenceId() {
			return conferenceId;
		}
	 
	public String getPassword() {
		return password;
	}
	
 
	
	public int getMemberLimit() {
		return memberLimit;
	}
	
	 
	public int getRoomType() {
		return roomType;
	}
	
	 public int getRoleId() {
			return roleId;
		}
	 
	public void setRoomId(int roomId) {
		this.roomId=roomId;
	}
 
	
	   public void setConferenceId(String conferenceId) {
			this.conferenceId=conferenceId;
		}
	
	
	
	public void setPassword(String password) {
		this.password=password;
	}
	

	public void setMemberLimit(int memberLimit) {
		this.memberLimit=memberLimit;
	}
	
	public void setRoomType(int roomType) {
		this.roomType=roomType;
	}

	 public void setRoleId(int roleId) {
			 this.roleId= roleId;
		}
	

	 
	 public void setColor(Color color) {
		 this.color= color;
	}

     public Color getColor ( ) {
         return  color;
     }
	
	/**
	 * Android finds this field by the name CREATOR to rebuild rooms from parcels.
	 */
	public static final Parcelable.Creator<ECWBSSRoom> CREATOR = new Creator<ECWBSSRoom>() {

        @Override
        public ECWBSSRoom createFromParcel(Parcel source) {
            return new ECWBSSRoom(source);
        }

        @Override
        public ECWBSSRoom[] newArray(int size) {
            return new ECWBSSRoom[size];
        }
    };

	@Override
	public int describeContents() {
		 
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(roomId);
		dest.writeInt(roomType);
		
		dest.writeInt(memberLimit);
		dest.writeInt(roleId);
		dest.writeString(password);
		dest.writeInt(lineSize);
		dest.writeInt(lineShape);
	}

 
	
}
