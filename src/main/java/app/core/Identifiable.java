package app.core;

/**
 * 可识别接口
 *
 */

public interface Identifiable {

    /**
     * 获取唯一Id
     *
     * @return 唯一Id
     */
    String getId();
}
