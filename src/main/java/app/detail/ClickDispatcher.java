package app.detail;

import android.content.Context;
import android.view.View;

import analytics.Analytics;

import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.weiget.StatusPageView;

import foryou.ForYouFragment;

import app.themes.viewmodel.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.setup.BottomSetupFragment;

import tracking.EventParams;

import app.wallpaper.preview.WallpaperPreviewViewHolder;

/**
 * kind selects the handler, and target must have the type that handler casts to.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WallpaperDetailSheet sheet = (WallpaperDetailSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Boolean value = (Boolean) sheet.getViewModel().unlockedState.getValue();
                // A null unlocked state counts as locked.
                boolean unlocked = value == null ? false : value;
                // When unlocked, this requests apply and closes the sheet. When locked, it
                // requests an unlock and leaves the sheet open.
                if (unlocked) {
                    sheet.getViewModel().applyRequest.setValue(Boolean.TRUE);
                    sheet.dismiss();
                } else {
                    sheet.getViewModel().unlockRequest.setValue(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                WallpaperPreviewViewHolder holder = (WallpaperPreviewViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.onRetryAction.invoke();
                return;
            }
            case 2: {
                BottomSetupFragment fragment = (BottomSetupFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clicks do nothing except on step 2. The result code is set before dismiss() is
                // called.
                if (fragment.step == 2) {
                    fragment.resultCode = "result_step2";
                    fragment.dismiss();
                }
                return;
            }
            case 3: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                EventParams.Builder params = com.google.gson.internal.b.eventExtras(context);
                // The click is logged before the creator screen opens, with "home" as its source.
                Analytics.logEvent(fragment.getContext(), "main_page", "diy_click", params);
                fragment.startActivity(TortaRenActivity.createIntent(fragment.requireActivity(), "home"));
                return;
            }
            case 4: {
                ForYouFragment fragment = (ForYouFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.reload();
                return;
            }
            case 5: {
                // Here target is the callback itself, and it is always invoked with true.
                Function1<Boolean, Unit> callback = (Function1<Boolean, Unit>) target;
                Intrinsics.checkNotNullParameter(callback, "$second");
                callback.invoke(Boolean.TRUE);
                return;
            }
            default: {
                StatusPageView pageView = (StatusPageView) target;
                Intrinsics.checkNotNullParameter(pageView, "this$0");
                Function0<Unit> retryListener2 = pageView.retryListener;
                // With no retry listener set, the click is ignored.
                if (retryListener2 != null) {
                    retryListener2.invoke();
                }
                return;
            }
        }
    }

}
