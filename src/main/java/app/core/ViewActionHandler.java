/*
 * One perform method handles many kinds of view actions, each a separate empty subclass of
 * ViewAction. Implementations can tell the kinds apart by type, and the boolean result reports
 * whether the action was handled.
 */
package app.core;

import android.view.View;

public interface ViewActionHandler {
   boolean perform(View view, ViewActionHandler.ViewAction action);

   public static final class ClickAction extends ViewActionHandler.ViewAction {
   }

   public static final class LongClickAction extends ViewActionHandler.ViewAction {
   }

   public static final class TouchAction extends ViewActionHandler.ViewAction {
   }

   public static final class ScrollAction extends ViewActionHandler.ViewAction {
   }

   public static final class FocusAction extends ViewActionHandler.ViewAction {
   }

   public static final class DragAction extends ViewActionHandler.ViewAction {
   }

   public static final class HoverAction extends ViewActionHandler.ViewAction {
   }

   /**
    * Has no members; subclasses carry no data beyond their type.
    */
   abstract class ViewAction {
   }
}
