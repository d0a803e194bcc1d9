/*
 * Adds a triangular bump to an edge path. It starts with an arc, draws a line up to an apex at
 * start, then draws a line down the other side.
 */
package app.core;

public final class TriangleEdgeShape extends EdgeShape {
    public final float radius;

    public TriangleEdgeShape(float length) {
        this.radius = length - 0.001F;
    }

    @Override
    public void buildEdge(float pathWidth, float start, float end, PathBuilder builder) {
        // v and v1 are both radius·√2/2, because radius² − v² equals v², so each side runs at 45°;
        // for example, length 10 gives radius 9.999 and v ≈ 7.07.
        float v = (float) (Math.sqrt((double)2.0F) * (double)this.radius / (double)2.0F);
        float v1 = (float) Math.sqrt(Math.pow(this.radius, (double)2.0F) - Math.pow(v, (double)2.0F));
        builder.arcTo(start - v, -((float)(Math.sqrt((double)2.0F) * (double)this.radius - (double)this.radius)) + v1, 270.0F, 0.0F);
        // The apex y is −(√2 − 1)·radius, about −4.14 for a radius of 9.999.
        builder.lineTo(start, -((float)(Math.sqrt((double)2.0F) * (double)this.radius - (double)this.radius)));
        builder.lineTo(start + v, -((float)(Math.sqrt((double)2.0F) * (double)this.radius - (double)this.radius)) + v1);
    }
}
