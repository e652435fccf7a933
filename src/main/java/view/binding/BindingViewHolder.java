package view.binding;

import app.databinding.BucketItemBinding;
import app.databinding.PhotoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBinding binding;

    public BindingViewHolder(PhotoItemBinding binding) {
        super(binding.A);
        this.binding = binding;
        // The cast requires a BucketItemBinding; any other PhotoItemBinding throws
        // ClassCastException.
        BucketItemBinding bucketItemBinding = (BucketItemBinding) binding;
        bucketItemBinding.holder = this;
        // The dirty bit is set under the binding's monitor, before the two follow-up calls.
        synchronized (bucketItemBinding) {
            bucketItemBinding.dirtyFlags |= 4L;
        }
        bucketItemBinding.w();
        bucketItemBinding.L();
    }
}
