package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.C0_2;

public final class ItemViewHolder extends C0_2 {

    public ImageView imageView;
    public TextView titleView;
    public ImageView badgeView;

    public ItemViewHolder(View itemView) {

        super(itemView);
    }
}
