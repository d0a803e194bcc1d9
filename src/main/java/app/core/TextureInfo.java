/*
 * Holds a render target's height, width, pixel format, frame buffer id and texture id as private
 * fields with no accessors.
 */
package app.core;

public final class TextureInfo {
    /**
     * 渲染设备相关的参数
     * 传入过来的高度
     */
    private int height;
    /**
     * 传入的宽度
     */
    private int width;
    /**
     * 像素的颜色类型
     */
    private int pixelFormat;
    /**
     * 纹理对象的FBO
     */
    private int frameBufferId;
    /**
     * 渲染对象ID
     */
    private int textureId;
}
