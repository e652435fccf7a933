/*
 * Supplies DiffUtil.ItemCallback tests, with strategy picking one of twenty numbered identity and
 * content rule pairs or a fallback. Strategies 0 to 11 and 13 to 19 cast items to PhotoDetails,
 * and strategy 12 casts to ItemWrapper for identity. Any other value compares identity by
 * reference and contents by path and isSelected. DiffUtil asks areContentsTheSame only for pairs
 * that areItemsTheSame accepted, so each strategy's two tests work as a pair.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

import app.util.wrapper.ItemWrapper
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails

/**
 * strategy is fixed per instance, and T must match what the chosen branch casts to, or the
 * comparison throws ClassCastException.
 */
class PhotoDiffCallback<T : Any>(
    val strategy: Int
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (strategy) {
            0 -> {
                val old = oldItem as PhotoDetails
                val new = newItem as PhotoDetails
                // Strategy 0 counts a change of isSelected as a different item, so toggling
                // selection diffs as a removal plus an insertion rather than a change.
                new.path == old.path && new.isSelected == old.isSelected
            }

            1 -> {
                val old = oldItem as PhotoDetails
                val new = newItem as PhotoDetails
                // Example: old totalSize 10 and type A matches new totalSize 99 and type A,
                // because either equality is enough.
                new.totalSize == old.totalSize || new.type == old.type
            }

            2 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            3 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            4 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            5 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            6 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            7 -> (newItem as PhotoDetails).name == (oldItem as PhotoDetails).name
            8 -> (newItem as PhotoDetails).name == (oldItem as PhotoDetails).name
            9 -> (newItem as PhotoDetails).isSelected == (oldItem as PhotoDetails).isSelected
            10 -> (newItem as PhotoDetails).isSelected == (oldItem as PhotoDetails).isSelected
            11 -> (newItem as PhotoDetails).isSelected == (oldItem as PhotoDetails).isSelected
            12 -> (newItem as ItemWrapper).id == (oldItem as ItemWrapper).id

            13 -> (newItem as PhotoDetails).isSelected == (oldItem as PhotoDetails).isSelected
            14 -> (newItem as PhotoDetails).isSelected == (oldItem as PhotoDetails).isSelected
            15 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            16 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            17 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            18 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            19 -> (newItem as PhotoDetails).size == (oldItem as PhotoDetails).size
            else -> oldItem === newItem
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (strategy) {
            0 -> {
                val old = oldItem as PhotoDetails
                val new = newItem as PhotoDetails
                new == old
            }

            1 -> {
                val old = oldItem as PhotoDetails
                val new = newItem as PhotoDetails
                new.path == old.path && new.type == old.type
            }

            2 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            3 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            4 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            5 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            6 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            7 -> (newItem as PhotoDetails).name == (oldItem as PhotoDetails).name
            8 -> (newItem as PhotoDetails).name == (oldItem as PhotoDetails).name
            // Strategies 9 to 14 compare contents with equals. For 9 to 11, 13 and 14, items with
            // the same isSelected count as the same item, and they differ in contents whenever
            // equals says so.
            9 -> newItem == oldItem
            10 -> newItem == oldItem
            11 -> newItem == oldItem
            12 -> newItem == oldItem

            13 -> newItem == oldItem
            14 -> newItem == oldItem
            15 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            16 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            17 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            18 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            19 -> (newItem as PhotoDetails).path == (oldItem as PhotoDetails).path
            else -> {
                val old = oldItem as PhotoDetails
                val new = newItem as PhotoDetails
                old.path == new.path && old.isSelected == new.isSelected
            }
        }
    }
}
