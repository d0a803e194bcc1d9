/*
 * Mutable pair of a label string and a value string, both null initially.
 */
package app.core;

/**
 * 标签和值对象
 *
 */
public final class LabelValuePair  {
    public String label;
    public String value;
}
