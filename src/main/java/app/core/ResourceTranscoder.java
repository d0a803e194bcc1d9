package app.core;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, LoadOptions loadOptions);
}
