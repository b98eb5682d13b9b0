package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * A row of the keyboard's cool font menu (menu_zallerio_item): a font's preview text, or an
 * action's icon over its background. The action items name the same views bgImage, iconImage,
 * textView and indicatorView.
 */
public class CoolFontViewHolder extends RecyclerView.ViewHolder {
    public final TextView fontText;
    public final TextView actionTextView;
    public final ImageView actionIconView;
    public final View selectedView;
    public final ImageView bgImage;
    public final ImageView iconImage;
    public final TextView textView;
    public final View indicatorView;

    public CoolFontViewHolder(View itemView) {
        super(itemView);
        fontText = itemView.findViewById(R.id.fontText);
        actionTextView = itemView.findViewById(R.id.actionTextView);
        actionIconView = itemView.findViewById(R.id.actionIconView);
        selectedView = itemView.findViewById(R.id.selectedView);
        bgImage = itemView.findViewById(R.id.bgImage);
        iconImage = actionIconView;
        textView = fontText;
        indicatorView = selectedView;
    }
}
