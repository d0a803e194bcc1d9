/*
 * Base for string-keyed text items bound to a target; setOwner registers the item with the new
 * owner only when the owner actually changes.
 */
package app.core;

public abstract class SearchItem {
   public NotificationBuilder owner;
   public CharSequence text;

   public abstract void bind(BindTarget target);

   public final void setOwner(NotificationBuilder owner) {
      if (this.owner != owner) {
         this.owner = owner;
         owner.f(this);
      }

   }

   public abstract String getKey();

}
