package app.display;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-time events (set-as results, retry): each event acts once, even for a re-attached screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataObserverTest {

    @Test
    public void eachEventIsHandledOnceAcrossObservers() {
        MutableLiveData<EventValue<Integer>> results = new MutableLiveData<>();
        List<Integer> handled = new ArrayList<>();
        results.observeForever(new LiveDataObserver<Integer>(code -> {
            handled.add(code);
            return Unit.INSTANCE;
        }));
        results.setValue(new EventValue<>(3));
        // A screen re-created later gets the last value again but must not act on it a second time.
        results.observeForever(new LiveDataObserver<Integer>(code -> {
            handled.add(-code);
            return Unit.INSTANCE;
        }));
        results.setValue(new EventValue<>(5));
        assertEquals(Arrays.asList(3, 5), handled);
    }
}
