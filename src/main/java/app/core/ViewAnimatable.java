/*
 * Position, rotation and scale accessors of a transformable item, with read-only pivot
 * coordinates.
 */
package app.core;

public interface ViewAnimatable extends StickerOperation {
    float getPivotX();

    float getPivotY();

    float getRotation();

    float getScale();

    float getX();

    float getY();

    void setRotation(float f);

    void setX(float f);

    void setY(float f);

    void setScale(float f);
}
