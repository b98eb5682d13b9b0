package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** List holder over an item view. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
