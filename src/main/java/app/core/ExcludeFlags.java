/*
 * Package-private holder of a single mutable static flag, false by default.
 */
package app.core;

class ExcludeFlags {
    static boolean exclude = false;

    ExcludeFlags() {
    }
}
