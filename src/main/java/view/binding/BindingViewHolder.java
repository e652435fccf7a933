/*
 * Wraps a generated binding as a RecyclerView holder, using binding.A as the item view. It
 * registers itself as the binding's photoHandler and then calls the binding's w and L, in that
 * order.
 */
package view.binding;

import app.databinding.BucketItemBinding2;
import app.databinding.PhotoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBinding binding;

    public BindingViewHolder(PhotoItemBinding binding) {
        super(binding.A);
        this.binding = binding;
        // The cast requires a BucketItemBinding2; any other PhotoItemBinding throws
        // ClassCastException.
        BucketItemBinding2 bucketItemBinding = (BucketItemBinding2) binding;
        bucketItemBinding.photoHandler = this;
        synchronized (bucketItemBinding) {
            // dirtyFlags is changed while holding the binding's lock, and the OR keeps any bits
            // that are already set.
            bucketItemBinding.dirtyFlags |= 4L;
        }
        bucketItemBinding.w();
        bucketItemBinding.L();
    }
}
