/*
 * Click function that the redeem dialog's callback passes to AppsAdapter. For a tapped theme it
 * opens the theme detail screen tagged "redeem_pop" and "redeem", closes the dialog and logs a
 * "card_click" event.
 */
package exitdialog;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.Analytics;

import kotlin.Unit;

public final class ThemeClickHandler extends Lambda implements Function1 {
    public final RedeemDialogFragment fragment;

    public ThemeClickHandler(RedeemDialogFragment redeemDialogFragment) {
        super(1);
        this.fragment = redeemDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ThemeItem) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ThemeItem themeItem) {
        Intrinsics.checkNotNullParameter(themeItem, "it");
        Theme theme = themeItem.getTheme();
        ThemeDetailActivity.IntentBuilder intentBuilder = ThemeDetailActivity.Companion;
        // requireActivity throws if the fragment is no longer attached, so a click arriving after
        // detach fails before any intent is built.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intent createWithItem = intentBuilder.createWithItem(requireActivity, theme.getItem(), "redeem_pop", "redeem", 0, "");
        // FLAG_ACTIVITY_CLEAR_TOP
        createWithItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = this.fragment.getContext();
        if (context != null) {
            context.startActivity(createWithItem);
        }
        this.fragment.dismissAllowingStateLoss();
        Analytics.track(this.fragment.getContext(), "redeem_pop", "card_click");
    }
}
