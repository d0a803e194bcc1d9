/*
 * Grid position with a derived index: one row per 30 units of y, three cells per row, one column
 * per 3 units of x.
 */
package app.core;

public final class GridCell
{
	public final int minX;
	public final int minY;
	public final int x;
	public final int y;
	public int       index = -1;
	
	public GridCell(int minX, int minY, int x, int y)
	{
		this.minX = minX;
		this.minY = minY;
		this.x = x;
		this.y = y;
	}
	
	public final boolean matches(int focusIndex)
	{
		if (focusIndex != -1)
		{
			final int minX = focusIndex % 3; // 计算焦点网格单元对应最小的X值
			// Example: focusIndex 7 gives column 1, so only cells with x equal to 3 match; -1
			// never matches.
			return x == minX * 3;
		}
		else return false;
	}
	
	public final void computeIndex()
	{
		final int minYOfLine = y / 30; // 按照自定的规则，Y轴每30个单位划分1行
		final int line = minYOfLine * 3; // 按照自定的规则，一行有3个网格单元
		// Example: x 6 and y 65 give row 2 and index 2*3 + 2 = 8.
		index = line + x / 3; // 按照自定的规则，X轴每3绘图单位划分1个网格单元
	}
	
	@Override
	public final String toString()
	{
		return index + "|" + y;
	}
}
