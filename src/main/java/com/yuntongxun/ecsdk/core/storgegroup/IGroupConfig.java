/*
 * A cache that collects one paged query (the account's groups, or one group's members) page by
 * page: each page's JSON answer is added, the last id is where the next page starts, check says
 * whether the last page added anything, and getResult gives all that was collected.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import java.util.List;

public interface IGroupConfig<T> {

    /** Adds a page of groups from the engine's answer; false when it brought nothing usable. */
    boolean setResult(int code, String json);

    /** Adds a page of the members of groupId from the engine's answer. */
    boolean setResult(int code, String groupId, String json);

    boolean setResult(List<T> list);

    /** Whether the cache grew since the last check (so another page is worth asking for). */
    boolean check();

    void dellAllCache();

    int getCount();

    /** The id the next page starts after. */
    String getLastRequestId();

    List<T> getResult();

    void release();
}
