package app.charge.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.welrolix.data.WelroLixFiles;
import app.welrolix.data.WelroLixLocalDataTest;

import com.bralerix.data.model.charge.WelroLixItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history page's model: it lists the applied packs and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class WelroLixViewModelTest {
    @Test
    public void listsAppliedPacksAndDeletesOne() throws Exception {
        WelroLixItem aurora = WelroLixLocalDataTest.pack("aurora", 0);
        WelroLixFiles.addToHistory(aurora);
        WelroLixFiles.addToHistory(WelroLixLocalDataTest.pack("ocean", 1));
        WelroLixViewModel vm = new WelroLixViewModel(RuntimeEnvironment.getApplication());
        vm.isEmpty.observeForever(empty -> { });

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new RefreshHistoryContinuation(vm, null).invoke(s, c));
        assertEquals(2, vm.items.getValue().size());
        assertFalse(vm.isEmpty.getValue());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new DeleteItemContinuation(vm, aurora, null).invoke(s, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new DeleteItemContinuation(vm, WelroLixLocalDataTest.pack("ocean", 1), null).invoke(s, c));
        assertTrue(vm.items.getValue().isEmpty());
        assertTrue(vm.isEmpty.getValue());
    }
}
