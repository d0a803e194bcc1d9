/*
 * Holds the data for one tab: its title, the drawables for the selected and unselected states, and
 * a selection flag. Only the flag can change after construction.
 */
package app.core;

public final class TabItem {
	private int selectDrawable;
	private int notSelectDrawable;
	private String title;
	private boolean isSelect;
	
	public TabItem(int selectDrawable, int notSelectDrawable, String title, boolean isSelect) {
	  this.title = title;
	  this.isSelect = isSelect;
	  this.selectDrawable = selectDrawable;
	  this.notSelectDrawable = notSelectDrawable;
	}

	/**
	 * @return the isSelect
	 */
	public final boolean isSelected() {
		return isSelect;
	}
	/**
	 * @param isSelect the isSelect to set
	 */
	public final void setSelected(boolean isSelect) {
		this.isSelect = isSelect;
	}

	
	/**
	 * @return the notSelectDrawable
	 */
	public final int getNotSelectDrawable() {
		return notSelectDrawable;
	}

	
	/**
	 * @return the selectDrawable
	 */
	public final int getSelectDrawable() {
		return selectDrawable;
	}
	
	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}
}
