package zallerio;

import android.view.View;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.zallerio.model.ZalleRioResouce;

import holder.CoolFontViewHolder;

/** A font row of the keyboard's cool font menu: the keyboard writes in that font from now on. */
public final class FontItemClickListener implements View.OnClickListener {
    public final ZalleRioAdapter adapter;
    public final ZalleRioResouce resouce;
    public final CoolFontViewHolder holder;

    public FontItemClickListener(ZalleRioAdapter adapter, ZalleRioResouce resouce, CoolFontViewHolder holder) {
        this.adapter = adapter;
        this.resouce = resouce;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (resouce == null) {
            return;
        }
        ZalleRio.getInstance().writeZalleRioStyle(view.getContext(), resouce.getPreview(), resouce);
        adapter.notifyDataSetChanged();
    }
}
