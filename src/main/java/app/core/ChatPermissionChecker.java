/*
 * Contract with one check deciding whether chatting is allowed for a given string.
 */
package app.core;

// 聊天权限验证
public interface ChatPermissionChecker {
    boolean canChat(String str);
}
