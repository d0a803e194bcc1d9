/*
 * Immutable holder for one value, with equals, hashCode and toString based on that value alone.
 */
package app.core;

/**
 * 结果模型
 * @param <T> 参数类型
 */
public final class ResultModel<T> {
    public final T value;

    public ResultModel(T result) {
        this.value = result;
    }
    // 输出结果描述
    public String toString() {
        return "ResultModel(result=" + this.value + ")";
    }
    // T 的 hashCode
    public int hashCode() {
        // A null value hashes to 0.
        return this.value != null ? this.value.hashCode() : 0;
    }
    // 是否相等
    public boolean equals(Object o) {
        // Equal when it is the same object, or another ResultModel whose values Checks.areEqual
        // reports as equal.
        if (this != o) {
            if(o instanceof ResultModel) {
                ResultModel<?> other = (ResultModel)o;
                if(kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)){
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
