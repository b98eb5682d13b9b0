/*
 * Shows a short network-error toast when an observed Boolean becomes true, and does nothing when
 * it is false. The two shared instances differ only in type, and both branches show the same
 * message, so type changes no outcome. The toast takes its Context from the AppContextHolder
 * singleton, so no screen reference is held.
 */
package app.observers2;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import core.AppContextHolder;

public final class NetworkErrorObserver implements Observer {
        public static final NetworkErrorObserver EMOTICON = new NetworkErrorObserver(0);
        public static final NetworkErrorObserver THEME = new NetworkErrorObserver(1);
        /**
         * Selects the branch in onChanged: 0 takes the first branch, and any other value takes the
         * second.
         */
        public final int type;

        public NetworkErrorObserver(int type) {
            this.type = type;
        }

        @Override
        public final void onChanged(Object value) {
            int i = type;
            if (i == 0) {
                // The value must be a non-null Boolean, because booleanValue on null throws
                // NullPointerException; the duration 0 is Toast.LENGTH_SHORT.
                Boolean dataError = (Boolean) value;
                if (dataError.booleanValue()) {
                    Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, 0).show();
                    return;
                }
                return;
            } else {
                Boolean themeDataError = (Boolean) value;
                if (themeDataError.booleanValue()) {
                    Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, 0).show();
                    return;
                }
                return;
            }
        }
    }
