package app.core;

/**
 * 已废弃的标记接口
 */
@Deprecated
public interface LegacyMarker {
}
