package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPagerAdapter extends PagerAdapter {
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.detail_item, container, false);
        // id tracks the child currently being looked up, so the exception below names the first
        // missing view.
        int id = R.id.previewIV;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
        if (imageView != null) {
            id = R.id.titleTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTV);
            if (textView != null) {
                // The layout root must be a LinearLayout. It is the page object returned here and
                // later removed.
                LinearLayout binding = (LinearLayout) view;
                int resId;
                // The first matching check wins. Positions that match neither get the generic
                // "all" preview.
                if (com.google.gson.internal.b.isWhatsAppPage(position)) {
                    textView.setText(R.string.whatsapp);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_wa);
                    resId = R.drawable.keyboard_preview_screenshot_wa;
                } else if (com.google.gson.internal.b.isTelegramPage(position)) {
                    textView.setText(R.string.telegram);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_tg);
                    resId = R.drawable.keyboard_preview_screenshot_tg;
                } else {
                    textView.setText(R.string.all);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_all);
                    resId = R.drawable.keyboard_preview_screenshot;
                }

                imageView.setImageResource(resId);
                // -1 is MATCH_PARENT, so the page fills the container in both dimensions.
                container.addView(binding, new ViewGroup.LayoutParams(-1, -1));
                Intrinsics.checkNotNullExpressionValue(binding, "binding.root");
                return binding;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is fixed and does not depend on any data. Each page is built from its
        // position alone.
        return 300;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Pages are their own keys: instantiateItem returns the view itself, so an identity
        // comparison is enough.
        return view == obj;
    }
}
