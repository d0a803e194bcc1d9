/*
 * Joins the quit-group and delete-group listener interfaces into one type with no extra methods.
 */
package app.core;

import com.yuntongxun.ecsdk.ECGroupManager;

public interface GroupChangeListener extends ECGroupManager.OnQuitGroupListener, ECGroupManager.OnDeleteGroupListener {
}
