/*
 * Builds a zero-argument function that, when invoked, publishes a fresh EventValue wrapping Unit
 * to the view model's events holder.
 */
package app.charge2;

import app.display.EventValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChargeResultInitializer extends Lambda<Unit> implements Function0<Unit> {
    public final ChargeResultViewModel viewModel;

    public ChargeResultInitializer(ChargeResultViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // Each call creates a new EventValue, so repeated invocations publish separate events.
        this.viewModel.events.setValue(new EventValue<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
