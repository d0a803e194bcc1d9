/*
 * Contract for a single no-argument setup step, run through initialize().
 */
package app.core;

public interface Initializer {

    /**
     * 初始化
     */
    void initialize();
}
