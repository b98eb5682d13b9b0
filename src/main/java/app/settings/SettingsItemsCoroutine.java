/*
 * Coroutine body that builds the fixed list of settings rows for the view model. create copies the
 * lambda with a new continuation, and invoke creates one and runs it at once with Unit.
 * invokeSuspend checks the incoming result, then returns six items, each with a type code plus a
 * drawable and a string looked up through ResourceHelper with the view model as source. It never
 * suspends.
 */
package app.settings;

import kotlin.coroutines.Continuation;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import res.ResourceHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.ui.settings.SettingsViewModel$getItems1$2", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingsItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public SettingsItemsCoroutine(SettingsViewModel settingsViewModel, Continuation<? super SettingsItemsCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) parameters of invoke.
        super(2, (Continuation) continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SettingsItemsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast, never stored or used.
        return ((SettingsItemsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // 5 is only the initial capacity; the list grows to hold all six items.
        ArrayList arrayList = new ArrayList(5);
        // The type codes 1, 3, 5, 6, 9 and 11 are not contiguous, and the list order is the order
        // of the adds.
        arrayList.add(new SettingsItem(1, ResourceHelper.getDrawable(this.viewModel, R.drawable.menu_mine_personal), ResourceHelper.getString(this.viewModel, R.string.edit_personal_dictionary)));
        arrayList.add(new SettingsItem(3, ResourceHelper.getDrawable(this.viewModel, R.drawable.menu_mine_language), ResourceHelper.getString(this.viewModel, R.string.subtype_locale)));
        arrayList.add(new SettingsItem(5, ResourceHelper.getDrawable(this.viewModel, R.drawable.menu_mine_preferences), ResourceHelper.getString(this.viewModel, R.string.title_preferences)));
        arrayList.add(new SettingsItem(6, ResourceHelper.getDrawable(this.viewModel, R.drawable.menu_mine_feedback), ResourceHelper.getString(this.viewModel, R.string.title_feedback)));
        arrayList.add(new SettingsItem(9, ResourceHelper.getDrawable(this.viewModel, R.drawable.menu_mine_about), ResourceHelper.getString(this.viewModel, R.string.title_about)));
        arrayList.add(new SettingsItem(11, ResourceHelper.getDrawable(this.viewModel, R.drawable.menu_mine_share), ResourceHelper.getString(this.viewModel, R.string.text_share)));
        return arrayList;
    }
}
