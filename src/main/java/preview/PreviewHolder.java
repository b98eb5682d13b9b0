/*
 * Builds a small keyboard preview in code inside a given frame: a background image with a vertical
 * stack of equal-height rows over it, three letter rows and a bottom row of function keys. The
 * constructor makes every view once and keeps them in public arrays, so a caller can restyle keys,
 * letters, digit labels and function keys by index. showBitmap only changes the background
 * picture.
 */
package preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The keyboard preview of the DIY save screen, built into a container: the background image, the
 * letter keys (with their letters and the small digit labels), the function keys (shift and delete
 * as icons, "123" and enter as text) and the space bar with its label. The screen recolours the
 * parts through these arrays.
 */
public final class PreviewHolder {
    /**
     * Each string is one row of letter keys in order, and the per-key arrays are sized from their
     * total length, 10 + 9 + 7 = 26.
     */
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    public final View backgroundView;
    public final ImageView backgroundImage;
    public final View[] keys;
    public final TextView[] textViews;
    public final TextView[] labels;
    public final View[] functionKeys;
    public final TextView[] textFunctionKeys;
    public final ImageView[] iconFunctionKeys;
    public final TextView extraLabel;

    public PreviewHolder(FrameLayout container) {
        Context context = container.getContext();
        backgroundView = container;
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, and the image is added before the rows so the keys draw over it.
        container.addView(backgroundImage, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        container.addView(rows, new FrameLayout.LayoutParams(-1, -1));
        // The keys are counted first so each array has exactly one slot per letter key.
        int count = 0;
        for (String row : ROWS) {
            count += row.length();
        }
        keys = new View[count];
        textViews = new TextView[count];
        labels = new TextView[count];
        // The index runs on across rows, so keys[i], textViews[i] and labels[i] always belong to
        // the same key.
        int index = 0;
        for (String row : ROWS) {
            LinearLayout line = newRow(rows);
            for (int i = 0; i < row.length(); i++) {
                FrameLayout key = newKey(line, 1f);
                TextView letter = newText(key, String.valueOf(row.charAt(i)), Gravity.CENTER);
                // The digit runs 1 to 9 and then 0 by running index: index 0 gives (0 + 1) % 10 =
                // 1, index 9 gives 10 % 10 = 0, and index 10 starts again at 1.
                TextView label = newText(key, String.valueOf((index % 10 + 1) % 10), Gravity.TOP | Gravity.END);
                label.setTextSize(8f);
                keys[index] = key;
                textViews[index] = letter;
                labels[index] = label;
                index++;
            }
        }
        LinearLayout bottom = newRow(rows);
        FrameLayout shift = newKey(bottom, 1.5f);
        FrameLayout numbers = newKey(bottom, 1.5f);
        FrameLayout space = newKey(bottom, 4f);
        FrameLayout delete = newKey(bottom, 1.5f);
        FrameLayout enter = newKey(bottom, 1.5f);
        // Order is shift, numbers, delete, enter, and space is not in it. The text array holds
        // numbers and enter, and the icon array holds shift and delete.
        functionKeys = new View[]{shift, numbers, delete, enter};
        textFunctionKeys = new TextView[]{newText(numbers, "123", Gravity.CENTER), newText(enter, "\u21b5", Gravity.CENTER)};
        iconFunctionKeys = new ImageView[]{newIcon(shift, android.R.drawable.arrow_up_float), newIcon(delete, android.R.drawable.ic_input_delete)};
        // The space bar's text is kept on its own, outside the function-key arrays.
        extraLabel = newText(space, "English", Gravity.CENTER);
    }

    /** Shows the theme's background picture behind the keys. */
    public void showBitmap(Bitmap bitmap) {
        backgroundImage.setImageBitmap(bitmap);
    }

    private static LinearLayout newRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A height of 0 with weight 1 shares the height equally among the four rows.
        parent.addView(row, new LinearLayout.LayoutParams(-1, 0, 1f));
        return row;
    }

    private static FrameLayout newKey(LinearLayout row, float weight) {
        FrameLayout key = new FrameLayout(row.getContext());
        // Alpha 150 of 255 makes the keys see-through, so the background picture shows.
        key.setBackgroundColor(Color.argb(150, 255, 255, 255));
        // A width of 0 with the weight splits the row. The bottom weights sum to 10, so space gets
        // 4/10 and each of the others gets 1.5/10.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, weight);
        params.setMargins(3, 3, 3, 3);
        row.addView(key, params);
        return key;
    }

    private static TextView newText(ViewGroup parent, String text, int gravity) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(gravity);
        parent.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return view;
    }

    private static ImageView newIcon(ViewGroup parent, int resId) {
        ImageView view = new ImageView(parent.getContext());
        view.setImageResource(resId);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        parent.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return view;
    }
}
