package emoji;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Stands in for emoji2-views-helper's EmojiEditableFactory, which the library keeps package-private:
 * the Editable.Factory that an emoji EditText installs. The app creates the one instance itself
 * (instance, under lock) and looks up DynamicLayout's ChangeWatcher into watcherClass; when that
 * class was found, new editables are SpannableBuilders that keep the watcher's span order.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile Editable.Factory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
