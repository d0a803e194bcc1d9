/*
 * Keeps the last 15 doubles added, overwriting the oldest once full, and reads them by position
 * from oldest to newest. size counts every add up to Integer.MAX_VALUE, so it can exceed the
 * capacity.
 */
package app.core;


import java.util.Arrays;

public final class RingBuffer {

    // 环形缓冲区的容量
    private static final int MAX_SIZE = 15;
    // 环形缓冲区
    public final double[] values = new double[MAX_SIZE];
    // 当前头部位置的索引
    public int head = 0;
    // 当前环形缓冲区中存储的元素个数
    public int size = 0;

    public RingBuffer() {
        Arrays.fill(values, 0);
    }

    /**
     * 向环形缓冲区中添加一个元素
     *
     * @param value 要添加的数值
     */
    public final void add(double value) {
        // 将新元素写入当前头部位置
        values[head] = value;
        // 更新头部索引
        head++;
        if (head == MAX_SIZE) {
            head = 0;
        }
        // 更新数据元素个数
        if (size < Integer.MAX_VALUE) {
            size++;
        }
    }

    /**
     * 获取指定下标的元素值
     *
     * @param index 要获取的元素索引
     * @return 元素的值
     */
    public final double get(int index) {
        // 检查下标是否有效
        if (index < 0 || index >= (size < MAX_SIZE ? size : MAX_SIZE)) {
            // Reached when index is negative or not below the smaller of size and 15, so an empty
            // buffer rejects every index.
            StringBuilder builder = new StringBuilder("cache max size is 15,current size is ");
            throw new ArrayIndexOutOfBoundsException(builder.append(size < MAX_SIZE ? size : MAX_SIZE).append(",index is ").append(index).toString());
        }
        int offset = 0;
        if (size >= MAX_SIZE) {
            // Once full, head points at the oldest slot. Example: after 17 adds head is 2, get(0)
            // reads slot 2 (the third value added) and get(14) reads slot 1 (the seventeenth).
            offset = (head + index + MAX_SIZE) % MAX_SIZE;
        } else {
            offset = index;
        }
        return values[offset];
    }

}
