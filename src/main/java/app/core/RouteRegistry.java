/*
 * Holds process-wide static registries: four maps for routes, groups and paths, plus an
 * interceptor tree and an interceptor list created once at class load.
 */
package app.core;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public final class RouteRegistry {
    public static final HashMap routes = new HashMap<>();
    public static final HashMap groups = new HashMap<>();
    public static final HashMap paths = new HashMap<>();
    public static final HashMap rawPaths = new HashMap<>();
    //拦截器树
    public static final UniqueKeyTreeMap interceptorTree;
    //拦截器
    public static final ArrayList interceptors;

    static {
        //初始化拦截器树

        UniqueKeyTreeMap treeMap = new UniqueKeyTreeMap<>();
        // The tree uses this message, filled with the clashing priority, when two interceptors
        // share a priority.
        treeMap.tipText = "More than one interceptors use same priority [%s]";
        interceptorTree = treeMap;
        //初始化拦截器
        interceptors = new ArrayList();
    }
}
