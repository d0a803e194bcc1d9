/*
 * Range of indexes given as a start and a count, with the last index worked out from the two.
 */
package app.core;

public class IndexRange {
    private int first;
    private int count;

    /**
     * 创建范围实例
     */
    public IndexRange() {
        this(0, 0);
    }

    /**
     * 创建范围实例
     */
    public IndexRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    /**
     * 获取开始
     */
    public final int getFirst() {
        return this.first;
    }

    /**
     * 获取总数
     */
    public final int getCount() {
        return this.count;
    }

    /**
     * 获取结束
     */
    public final int getLast() {
        // For example, first 3 and count 4 give last 6; a count of 0 gives first - 1.
        return this.first + this.count - 1;
    }

    /**
     * 是否包含指定索引
     */
    public final boolean contains(final int index) {
        // Contains index 3 through 6 in that example. With a count of 0 or less, nothing is
        // contained.
        return index >= this.first && index <= this.getLast();
    }
}
