/*
 * Tests the charge-pack unlock rule. load() builds a ChargeDetailViewModel for a pack and runs
 * UnlockDataLoader to completion. The view model's unlock event stays null until MarkUnlockedJob
 * has stored that pack's key, and a stored key unlocks only its own pack.
 */
package app.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.welrolix.data.WelroLixLocalDataTest;

import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.data.model.charge.unlock.WelroLixUnlock;
import com.bralerix.data.model.charge.unlock.WelroLixUnlockKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A locked pack counts as unlocked only once its key is stored (charge_pack_unlock.json). */
@RunWith(RobolectricTestRunner.class)
public class UnlockRuleTest {
    static ChargeDetailViewModel load(WelroLixItem pack) throws Exception {
        ChargeDetailViewModel vm = new ChargeDetailViewModel(RuntimeEnvironment.getApplication());
        vm.setSelectedPack(pack);
        // runBlocking waits for the suspending load to finish, so the asserts see its result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new UnlockDataLoader(vm).load(c));
        return vm;
    }

    @Test
    public void lockedPackUnlocksOnlyAfterItsKeyIsStored() throws Exception {
        WelroLixItem ocean = WelroLixLocalDataTest.pack("ocean", 1);
        ChargeDetailViewModel vm = load(ocean);
        assertNull(vm.getUnlockEvent().getValue());

        WelroLixUnlock unlock = WelroLixUnlockKt.plus(vm.getUnlockData(), ocean);
        // Adding a pack already present returns the same object, so duplicates leave the data
        // unchanged.
        assertSame(unlock, WelroLixUnlockKt.plus(unlock, ocean));
        vm.setUnlockData(unlock);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new MarkUnlockedJob(vm).mark(c));

        // A fresh view model reads the stored key back, so the unlock survives beyond the view
        // model that stored it.
        assertEquals(Unit.INSTANCE, load(ocean).getUnlockEvent().getValue());
        // Another pack stays locked, showing the key belongs to one pack only.
        assertNull(load(WelroLixLocalDataTest.pack("peaks", 1)).getUnlockEvent().getValue());
    }
}
