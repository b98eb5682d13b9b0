/*
 * Builds the dialog's whole view in code when it is created: a vertical LinearLayout padded by 16
 * dp, holding the inflated content layout if one is set and then a right-aligned row of up to two
 * text buttons. The Builder only collects resource ids, colours and listeners, and onCreate reads
 * them. Changes made to the builder before the dialog is first shown therefore still take effect.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog: a content layout above a row of negative and positive text buttons, each with
 * its own colour and click listener, as set on the Builder.
 */
public class CustomDialog extends Dialog {
    public final Builder builder;

    public CustomDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Converts 16 dp to pixels; at density 2.0 pad is 32 px, and the bottom padding uses half
        // of that, 16 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        // A resource id of 0 means no content was set, because Builder fields default to 0; the
        // same check leaves out a button whose text id is 0.
        if (this.builder.contentLayout != 0) {
            root.addView(LayoutInflater.from(context).inflate(this.builder.contentLayout, root, false));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (this.builder.negativeText != 0) {
            // Negative is added before positive, so with END gravity the positive button sits
            // rightmost.
            buttons.addView(button(context, this.builder.negativeText, this.builder.negativeColorSet, this.builder.negativeColor, DialogAction.NEGATIVE, this.builder.negativeListener, pad));
        }
        if (this.builder.positiveText != 0) {
            buttons.addView(button(context, this.builder.positiveText, this.builder.positiveColorSet, this.builder.positiveColor, DialogAction.POSITIVE, this.builder.positiveListener, pad));
        }
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, int text, boolean colorSet, int color, final DialogAction action, final OnButtonClickListener listener, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(pad, pad, pad, pad);
        // Without colorSet the button keeps the TextView's default text colour. A separate flag is
        // needed because a colour value of 0 is a valid transparent colour and cannot mean unset.
        if (colorSet) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button with no listener still shows and takes clicks but does nothing, and the
                // dialog is not dismissed here, so a listener must dismiss it if that is wanted.
                if (listener != null) {
                    listener.onClick(CustomDialog.this, action);
                }
            }
        });
        return button;
    }

    public interface OnButtonClickListener {
        void onClick(CustomDialog dialog, DialogAction which);
    }

    /**
     * Colours and listeners have no setters here and are set by assigning the public fields
     * directly.
     */
    public static class Builder {
        public final Context context;
        public int contentLayout;
        public int positiveText;
        public int negativeText;
        public int positiveColor;
        public boolean positiveColorSet;
        public int negativeColor;
        public boolean negativeColorSet;
        public OnButtonClickListener positiveListener;
        public OnButtonClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentLayout(int layout) {
            this.contentLayout = layout;
            return this;
        }

        public Builder setPositiveText(int text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeText(int text) {
            this.negativeText = text;
            return this;
        }
    }
}
