package funpresenters;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.ui.entry.EntryActivity;

import app.emoji.ui.FunctionViewFactory;

/**
 * The management tab of a fun panel: its icon; a tap opens the app's store of downloads
 * (EntryActivity with MORE_APPS, as the menu's manage action does).
 */
public final class ManagementPresenter extends FunTabPresenter {
    public final FunModel.FunType funType;

    public ManagementPresenter(FunModel.FunType funType) {
        this.funType = funType;
    }

    @Override
    public void bind(FunCategoryModel model) {
        ImageView icon = new ImageView(binder.view.getContext());
        icon.setImageResource(model.iconRes);
        icon.setColorFilter(FunctionViewFactory.getBottomIconColor());
        ((android.view.ViewGroup) binder.view).addView(icon);
        binder.view.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context.getApplicationContext(), EntryActivity.class);
            intent.putExtra("MORE_APPS", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
