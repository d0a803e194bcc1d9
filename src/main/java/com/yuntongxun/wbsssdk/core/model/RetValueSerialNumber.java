/*
 * Carries the outcome of a call as a return code plus a serial number, converting between that
 * pair and the text form "retvalue:%d, serialNum:%d". Only the static from(String) factory does
 * the parsing, and any field it fails to parse keeps its default of -1.
 */
package com.yuntongxun.wbsssdk.core.model;

import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

public class RetValueSerialNumber {
	public static final int UN_SERIAL_NUMBER = -1;
	private static final String TAG = ECWbssLogger.getLogger(RetValueSerialNumber.class);
	/**
	 *  0:success
	 */
	private int retvalue = -1;
	private int serialNum = -1;

	private String content;

	public static RetValueSerialNumber from(String retValueSerialNumber) {
		RetValueSerialNumber ret = new RetValueSerialNumber();
		ret.setRetValueSerialNumber(retValueSerialNumber);
		return ret;
	}

	public String from() {
		return content;
	}

	public static String from(int ret, int serialNumber) {
		return String.format("retvalue:%d, serialNum:%d", ret, serialNumber);

	}

	/**
	 * Uses serial number 0, so from(3) yields "retvalue:3, serialNum:0".
	 */
	public static String from(int ret) {
		return from(ret, 0);
	}

	public static String fromSerialNum(int serialNumber) {
		return from(0, serialNumber);
	}

	private RetValueSerialNumber() {
		super();

	}

	/**
	 * Splits on the comma, then takes the text after the colon in each part: "retvalue:0,
	 * serialNum:5" gives retvalue 0 and serialNum 5. A malformed or null string is logged, and any
	 * field not yet parsed stays at -1.
	 */
	private void setRetValueSerialNumber(String retValueSerialNumber) {

		ECWbssLogger.d(TAG, "[setRetValueSerialNumber] result :" + retValueSerialNumber);
		try {
			this.content = retValueSerialNumber;
			String[] result = retValueSerialNumber.split(",");
			this.retvalue = Integer.parseInt(result[0].split(":")[1]);
			this.serialNum = Integer.parseInt(result[1].split(":")[1]);

		} catch (Exception e) {

			ECWbssLogger.e(TAG, "ERROR:parser RetValueSerialNumber error : " + e.getMessage());
		}

	}

	public int getRetvalue() {
		return retvalue;
	}

	public int getSerialNum() {
		return serialNum;
	}

	public boolean isRetTrue() {
		return this.retvalue == 0;
	}

	public void setSerialNum(int serialNum) {
		this.serialNum = serialNum;
	}

}
