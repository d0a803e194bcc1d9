/*
 * The whiteboard SDK's manager (ECWbss.getECWBSSManager): rooms and drawing tools
 * (ECWBSSRoomManager) and documents (ECWBSSDocumentManager) in one.
 */
package com.yuntongxun.wbsssdk;

public interface ECWBSSManager extends ECWBSSRoomManager, ECWBSSDocumentManager {
}
