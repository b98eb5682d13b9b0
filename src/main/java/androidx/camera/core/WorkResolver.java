/*
 * Carries two objects and an int type behind three callback interfaces. attachCompleter passes
 * first and second to SurfaceRequest.h. work passes them, with the incoming class, to
 * EmoticonModel.loadEmoticons and returns the result. invoke uses type to choose which listener
 * calls to make.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.ui.model.fun.EmoticonModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import java.util.concurrent.atomic.AtomicReference;

import z3.y_2;

public final class WorkResolver
    implements CallbackToFutureAdapter.Resolver,
    com.google.android.exoplayer2.util.ListenerSet.Event,
    WorkMan.WorkNextCallback {

    public final int type;
    public final Object first;
    public final Object second;

    public WorkResolver(final Object first, final Object second, final int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceRequest.h((AtomicReference<String>) first, (String) second, completer);
    }

    @Override
    public final void invoke(final Object listener) {
        // Type 1 calls k and then h, in that order; any other type, 0 included, calls only e0.
        switch (type) {
            case 1:
                ((y_2) listener).k();
                ((y_2) listener).h();
                break;
            default:
                ((y_2) listener).e0();
                break;
        }
    }

    @Override
    public final Object work(Object arg) {
        return EmoticonModel.loadEmoticons((EmoticonModel) first, (FunCategoryModel) second, (Class) arg);
    }

}
