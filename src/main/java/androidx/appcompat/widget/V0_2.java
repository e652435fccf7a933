package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * appcompat's ResourceManagerInternal as the app's drawable hooks take it: c(context, id) loads a
 * drawable through the shared instance (ResourceManagerInternal.get().getDrawable).
 */
public class V0_2 {
    public Drawable c(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
