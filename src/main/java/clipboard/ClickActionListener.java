package clipboard;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click actions, chosen by a. 3: the redeem dialog's "more" button closes the dialog, back to the
 * main screen's own themes.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object b;
    public final int a;

    public ClickActionListener(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 3:
                ((DialogFragment) b).dismissAllowingStateLoss();
                break;
        }
    }
}
