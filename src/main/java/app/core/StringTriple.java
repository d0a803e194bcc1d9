/*
 * Holds three public strings as a BaseModel object.
 */
package app.core;

public final class StringTriple extends BaseModel{
    public String first;
    public String second;
    public String third;
}
