package loader;

import android.content.Context;

/** Stands in for Glide's MediaStore/resource model loaders that hold a context, chosen by kind. */
public class ContextLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
