/*
 * Codes of the whiteboard tool bar: the pen tool in use (drawing pen or eraser) and the line styles
 * the style menu offers. The PenStyle order is the order in which the style menu fills its views
 * (straight line, free hand, rectangle, triangle), so a style's ordinal is its index there.
 */
package com.yuntongxun.wbss.utils;

public class WbssCode {

    /** 画笔工具：画笔或橡皮擦 */
    public enum PenType {
        PEN, ERASER
    }

    /** 线条样式：直线、自由线、矩形、三角形 */
    public enum PenStyle {
        BEELINE, FREE, QUAD, TRIA
    }
}
