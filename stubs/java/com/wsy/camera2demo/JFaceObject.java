/*
 * Stand-in of the face engine's result object (com.wsy.camera2demo, a face detection library
 * distributed outside the registries, not served): one detected face as a rectangle in the
 * coordinates of the upright frame, with the detector's confidence.
 */
package com.wsy.camera2demo;

public class JFaceObject {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float confidence;

    public JFaceObject(int left, int top, int right, int bottom, float confidence) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.confidence = confidence;
    }
}
