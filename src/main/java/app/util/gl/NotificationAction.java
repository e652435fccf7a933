/*
 * Describes a notification action: icon, title, PendingIntent and an empty extras bundle. A
 * non-zero resource id becomes an IconCompat, and its id is cached in iconResId when the icon
 * reports the resource type. The title goes through TextFormatter.limitLength, and generated
 * replies are allowed.
 */
package app.util.gl;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
   public boolean enabled;
   public IconCompat icon;
   public int iconResId;
   public final PendingIntent actionIntent;
   public final boolean allowGeneratedReplies;
   public final Bundle extras;
   public final CharSequence title;

   public NotificationAction(int icon, String title, PendingIntent intent) {
      IconCompat compat = null;
      if (icon != 0) {
         compat = IconCompat.createWithResource(null, "", icon);
      }

      Bundle bundle = new Bundle();
      this.enabled = true;
      this.icon = compat;
      if (compat != null && compat.getType() == 2) {
         this.iconResId = compat.getResId();
      }

      this.title = TextFormatter.limitLength(title);
      this.actionIntent = intent;
      this.extras = bundle;
      this.allowGeneratedReplies = true;
      this.enabled = true;
   }
}
