/*
 * Holds an account and sync time; the constructor always sets the zip flag to "1".
 */
package app.core;

public final class SyncAccountInfo {
	
	private String account;
	private String synctime;
	private String isZip;
	
	public SyncAccountInfo(String account,String synctime){
		this.account = account;
		this.synctime = synctime;
		this.isZip = "1";
	}

}
