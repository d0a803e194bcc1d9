/*
 * Base for string-keyed text items bound to a target (a notification style in the manner of
 * NotificationCompat.Style: getKey names the style, bind applies it to the platform builder);
 * setOwner registers the item with the new owner only when the owner actually changes.
 */
package app.core;

public abstract class SearchItem {
   public NotificationBuilder owner;
   public CharSequence text;

   public abstract void bind(NotificationBuilderWrapper target);

   public final void setOwner(NotificationBuilder owner) {
      if (this.owner != owner) {
         this.owner = owner;
         owner.setStyle(this);
      }

   }

   public abstract String getKey();

}
