/*
 * Plain holder for one text item on the board: its position, string, font name, font size and
 * colour. toString prints every field for logging.
 */
package com.yuntongxun.wbsssdk.room;

public class ECWBSSText {
	
	/**
	 * 坐标系 X
	 */
	private int posX;
	/**
	 * 坐标系 Y
	 */
	private int posY;
	/**
	 * 文字
	 */
	private String fontText;
	/**
	 * 字体
	 */
	private String fontType;
	/**
	 * 字体大小
	 */
	private int fontSize;
	/**
	 * ARGB colour int, opaque black until setColor changes it.
	 */
	private int color = 0xff000000;

	public ECWBSSText() {
	}

	public int getPosX() {
		return this.posX;
	}

	public int getPosY() {
		return this.posY;
	}

	public String getFontText() {
		return this.fontText;
	}

	public String getFontType() {
		return this.fontType;
	}

	public int getFontSize()
	{
	    return this.fontSize;
	}

	public int getColor() {
		return this.color;
	}

	public void setPosX(int aPosX) {
		this.posX = aPosX;
	}

	public void setPosY(int aPosY) {
		this.posY = aPosY;
	}

	public void setFontText(String aFontText) {
		this.fontText = aFontText;
	}

	public void setFontType(String aFontType) {
		this.fontType = aFontType;
	}

	public void setFontSize(int aFontSize) {
	       this.fontSize = aFontSize;
	}

	public void setColor(int aColor) {
		this.color = aColor;
	}

	@Override
	public String toString() {
		// Example output: posX 10, posY 20, text "hi", no font name, size 12 and the default
		// colour print ECWBSSText{posX=10, posY=20, fontText='hi', fontType='null', fontSize=12,
		// color=-16777216}.
		StringBuilder sb = new StringBuilder(64);
		sb.append("ECWBSSText{");
		sb.append("posX=").append(this.posX);
		sb.append(", posY=").append(this.posY);
		sb.append(", fontText='").append(this.fontText).append('\'');
		sb.append(", fontType='").append(this.fontType).append('\'');
		sb.append(", fontSize=").append(this.fontSize);
		sb.append(", color=").append(this.color);
		sb.append('}');
		return sb.toString();
	}
}
