package com.bralerix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.camera.core.ServiceCompleter;

import app.peldefen.StringPairCallback;

import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * App installs and removals: each event's action and package go, on the UI thread, to the listeners
 * held here weakly (ServiceCompleter.done).
 */
public final class ApkMonitorReceiver extends BroadcastReceiver {
    public static final ArrayList<WeakReference<StringPairCallback>> callbacks = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.UI(), new ServiceCompleter(intent, packageName));
    }
}
