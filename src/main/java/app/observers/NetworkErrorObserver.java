package app.observers;

import android.widget.Toast;

import core.AppContextHolder;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements androidx.lifecycle.Observer {

    public static final NetworkErrorObserver INSTANCE = new NetworkErrorObserver();

    public NetworkErrorObserver(){ }

    @Override
    public void onChanged(Object value) {
        Boolean dataError = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        // Only true shows a short toast. false does nothing, and a null value fails the non-null
        // check above.
        if (dataError.booleanValue()) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, 0).show();
        }
    }

}
