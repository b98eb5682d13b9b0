// Stand-in internals shared by the ad SDK stand-ins (AdMob, AppLovin MAX): the placeholder ad
// ("Ad") they load and show, and their asynchronous answers on the main thread.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    public static final long AUTO_CLOSE_MS = 5000L;
    public static final Handler main = new Handler(Looper.getMainLooper());

    /** A loaded ad arrives later, as from the network: the answer is posted to the main thread. */
    public static void post(Runnable answer) {
        main.post(answer);
    }

    /** Whether a unit id can serve: a blank id never fills. */
    public static boolean fills(String unitId) {
        return unitId != null && !unitId.trim().isEmpty();
    }

    /** The placeholder ad: the word "Ad" on a grey box. */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Shows the placeholder over the whole activity with a Close button; closing (the button, or
     * after AUTO_CLOSE_MS like a skippable ad) removes it and runs onClosed once.
     */
    public static void showFullScreen(Activity activity, Runnable onShown, final Runnable onClosed) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setClickable(true);
        overlay.addView(adView(activity), new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        overlay.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        final Runnable closer = new Runnable() {
            @Override
            public void run() {
                if (overlay.getParent() != null) {
                    decor.removeView(overlay);
                    main.removeCallbacks(this);
                    onClosed.run();
                }
            }
        };
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closer.run();
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        onShown.run();
        main.postDelayed(closer, AUTO_CLOSE_MS);
    }
}
