/*
 * A contract for transforming a recyclable resource to a target width and height, with a string id
 * for the transformation.
 */
package app.core;

public interface ResultTransformer<ResultType> {

    // 返回变换后的资源
    RecyclableResource<ResultType> transform(
            RecyclableResource<ResultType> resourceToTransform, int outWidth, int outHeight);

    String getId();
}
