/*
 * Lists the locally available keyboard sounds in two expandable groups laid out on a grid, and
 * applies the sound the user picks. onCreateView finds the list and ad views, and onViewCreated
 * builds the expandable manager, wraps LocalSoundAdapter and attaches it; onSaveInstanceState
 * stores the manager state under the key that onViewCreated reads back. The adapter calls back
 * into applySound. When the keyboard still needs setup, applySound parks the sound and its
 * positions in fields and launches setup, and onActivityResult replays applySound with them once
 * setup returns OK.
 */
package app.sound.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;

import org.greenrobot.eventbus.EventBus;

import sticker.upload.BaseFragment;

import app.sound.local.LocalSoundAdapter;

import settings.AppSettingsHolder;
import appstate.SoundPlayer;

import app.setup.FeatureCheck;

import extras.SetupExtras;

import keysound.CustomSoundManager;
import keysound.DefaultSoundItem;
import keysound.PackageSoundItem;
import keysound.SoundItem;

import download.SoundDownloadManager;

import com.bralerix.event.app.AppEventLogger;

import analytics.Analytics;

import tracking.EventInfo;

import settings.FeatureFlags;

import service.ServiceManager;
import service.ServiceType;

import app.ads.load.AdConfigRegistry;

public class LocalSoundFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener, LocalSoundAdapter.LocalSoundSelectable {

    public RecyclerView recyclerView;
    public ViewGroup adContainer;

    public RecyclerViewExpandableItemManager expandableItemManager;
    /**
     * Child position of the sound waiting on keyboard setup; reset to -1 once a sound is applied
     * and the try screen is opened.
     */
    public int pendingItemPosition = 0;
    /**
     * Group position saved alongside pendingItemPosition for the same replay.
     */
    public int pendingGroupPosition;

    /**
     * The manager-wrapped adapter that the RecyclerView actually holds; onDestroy releases this
     * one, not soundAdapter.
     */
    public RecyclerView.Adapter wrappedAdapter;
    public LocalSoundAdapter soundAdapter;
    public boolean eventBusRegistered = false;

    /**
     * Sound kept across the setup round trip; also the fallback for the current selection when
     * soundAdapter is null.
     */
    public Sound selectedSound;

    /**
     * Registered in a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created; every result is routed to the private onActivityResult
     * below.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onActivityResult);

    /**
     * Switches the adapter's edit mode and redraws every row, since any visible cell may change;
     * does nothing before onViewCreated has built the adapter.
     */
    @Override
    public final void setAdapterEnabled(boolean z) {
        LocalSoundAdapter localSoundAdapter = this.soundAdapter;
        if (localSoundAdapter != null) {
            localSoundAdapter.editMode = z;
            localSoundAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the sound, logs it and opens the try screen; a null sound is ignored. groupPos is
     * only stored for a later replay, while childPos is also logged as "i".
     */
    public final void applySound(Sound sound, int groupPos, int childPos) {
        if (sound == null) {
            return;
        }
        // The keyboard has to be set up first; the sound is applied once setup returns
        if (FeatureCheck.needsSetup(requireContext())) {
            Bundle bundle = SetupExtras.create("my", sound.name, sound.pkgName);
            Intent intent = SetupKeyboardActivity.newIntent(requireActivity(), bundle);
            activityResultLauncher.launch(intent);
            // Stored so that onActivityResult can call this method again with the same arguments
            // after setup returns OK.
            pendingItemPosition = childPos;
            pendingGroupPosition = groupPos;
            selectedSound = sound;
            return;
        }
        // The previous selection is read from the adapter when one exists, so the playback check
        // below looks at what was selected before this sound replaces it.
        Sound currentSound = soundAdapter != null ? soundAdapter.selectedSound : selectedSound;
        // Only a previous type 4 sound has its playback stopped through the shared SoundPlayer;
        // other types leave the player alone.
        if (currentSound != null && currentSound.type == 4) {
            SoundPlayer soundPlayer = AppSettingsHolder.SettingsHolder.INSTANCE.soundPlayer;
            if (soundPlayer != null && soundPlayer.isPlaying()) {
                soundPlayer.stop();
            }
        }
        selectedSound = sound;
        if (soundAdapter != null) {
            soundAdapter.selectedSound = sound;
        }
        // Sound stays enabled for every type except the type 1 branch whose package name passes
        // the "Sound Off" check.
        boolean soundEnabled = true;
        SoundItem item;
        // Maps the sound type to the item handed to SoundDownloadManager: types 2 and 5 by name,
        // types 3 and 4 by package name, and type 1 only for "Default". Any other type yields
        // null.
        switch (sound.type) {
            case 1:
                if ("Sound Off".endsWith(sound.pkgName)) {
                    soundEnabled = false;
                    item = null;
                } else if ("Default".endsWith(sound.pkgName)) {
                    item = new SoundItem("Default", sound.type);
                } else {
                    item = null;
                }
                break;
            case 2:
            case 5:
                item = new SoundItem(sound.name, sound.type);
                break;
            case 3:
                item = new DefaultSoundItem(sound.pkgName);
                break;
            case 4:
                item = new PackageSoundItem(sound.pkgName);
                break;
            default:
                item = null;
                break;
        }
        ((FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING)).setSoundEnabled(soundEnabled);
        // A type 5 sound becomes current only once CustomSoundManager reports it downloaded; every
        // other type is recorded by package name straight away.
        if (sound.type == 5) {
            if (CustomSoundManager.getInstance().isDownloaded(sound)) {
                getContext().getApplicationContext();
                FeatureFlags.setCurrentSound(sound.name);
                getActivity();
                AppEventLogger.logEvent("sound_download", "apply", "item", null);
            }
        } else {
            getContext().getApplicationContext();
            FeatureFlags.setCurrentSound(sound.pkgName);
        }
        getActivity();
        AppEventLogger.logEvent("download_item_click", "sound", "click", null);
        // The item, possibly null, is set before apply so that apply works on this selection.
        SoundDownloadManager.getInstance().setSoundItem(item);
        SoundDownloadManager.getInstance().apply();
        // Params for the final "sound_apply" event: "n" carries the sound name and "i" the child
        // position, so the third child gives "2".
        AppEventLogger.EventParams ep = new AppEventLogger.EventParams();
        ep.bundle.putString("n", sound.name);
        ep.bundle.putString("i", String.valueOf(childPos));
        // For a sound named "Sound Off" the try screen is skipped and the pending fields keep
        // their values.
        if (!"Sound Off".equals(sound.name)) {
            Context context = getContext();
            // Without an attached context the method stops here, leaving the pending state
            // untouched.
            if (context == null) {
                return;
            }
            EventInfo.Builder params =
                com.google.gson.internal.b.eventExtras(requireContext());
            params.put("n", "sound");
            Analytics.report(context, "download_page", "item_click", params);
            Intent intent = KeyboardSoundTryActivity.Companion.newIntent(context);
            context.startActivity(intent);
            getContext();
            AppEventLogger.logEvent("sound_local", "sound_apply", "item", ep);
            // Clearing the pending state keeps a later setup result from applying this sound a
            // second time.
            pendingItemPosition = -1;
            pendingGroupPosition = -1;
            selectedSound = null;
        }
    }

    /**
     * Releases the expandable manager and the wrapped adapter, then detaches the adapter from the
     * list and drops the pending sound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (expandableItemManager != null) {
            expandableItemManager.release();
        }
        if (wrappedAdapter != null) {
            com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils.releaseAll(wrappedAdapter);
        }

        if (eventBusRegistered) {
            androidx.renderscript.EventBusPoster.post(37, null, EventBus.getDefault());
        }

        recyclerView.setAdapter(null);
        selectedSound = null;
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.recycler_view_grid_layout_manager_font_span_count));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Restores the manager state that onSaveInstanceState stored under the same key; on first
        // creation the state is seeded with ids 0 and 1, matching the two group names built below.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable("RecyclerViewExpandableItemManager") : null;
        if (eimSavedState == null) {
            eimSavedState = new RecyclerViewExpandableItemManager.SavedState(new long[]{0,1});
        }
        String[] groupNames = {getActivity().getResources().getString(R.string.group_name_down), getActivity().getResources().getString(R.string.group_name_pre_intalled)};
        expandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        expandableItemManager.setOnGroupExpandListener(this);
        expandableItemManager.setOnGroupCollapseListener(this);

        soundAdapter = new LocalSoundAdapter(groupNames, expandableItemManager);
        // Group header rows span the whole row and children take one cell each. With a span count
        // of 3, for example, a header fills all 3 columns and its sounds sit three to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                final long expandablePosition = expandableItemManager.getExpandablePosition(position);
                // The upper half of the packed position holds the child position; -1 marks a group row
                final int childPosition = (int) (expandablePosition >>> 32);
                if (childPosition == -1) {
                    return layoutManager.getSpanCount();
                }
                //display children
                return 1;
            }
        });
        soundAdapter.listener = this;
        // The RecyclerView gets the wrapped adapter, not soundAdapter, so the manager can map flat
        // list positions to group and child positions.
        wrappedAdapter = (RecyclerView.Adapter) expandableItemManager.createWrappedAdapter(soundAdapter);
        SimpleItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator();
        // Change animations are off, so notifyDataSetChanged after edit mode or selection updates
        // redraws rows without animating the change.
        animator.setSupportsChangeAnimations(false);
        
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);
        expandableItemManager.attachRecyclerView(recyclerView);

        // Native ad in the ad container
        AdConfigRegistry.INSTANCE.createAdView(adContainer, "native6", null, requireActivity());
        AdConfigRegistry.INSTANCE.showAd(requireActivity(), "native6", null);
    }


    /**
     * Only on a user-initiated expand, scrolls the group into view, using 16 dp converted to
     * pixels as the child height and as both margins. At density 2.0 each of these is 32 px.
     */
    @Override
    public void onGroupExpand(int i, boolean fromUser, Object payload) {
        if (fromUser) {
            float density = getActivity().getResources().getDisplayMetrics().density;
            int offset = (int)(16 * density);
            expandableItemManager.scrollToGroup(i, offset, offset, offset);
        }
    }

    /**
     * A collapse gets the same scroll handling as an expand.
     */
    @Override
    public void onGroupCollapse(int i, boolean fromUser, Object payload) {
        onGroupExpand(i, fromUser, payload);
    }

    // Launcher results are handled like the setup request (code 9)
    private void onActivityResult(ActivityResult result) {
        onActivityResult(9, result.getResultCode(), result.getData());
    }

    /**
     * Replays applySound with the parked sound and positions only for RESULT_OK (-1) on request
     * code 9; any other result, or no parked sound, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && 9 == requestCode) {
            if (selectedSound == null) {
                return;
            }
            applySound(selectedSound, pendingGroupPosition, pendingItemPosition);
            // Redraws the list so the newly selected sound shows.
            if (soundAdapter != null) {
                soundAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates and looks up views; onViewCreated relies on recyclerView and adContainer being
     * set here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_local_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        adContainer = (ViewGroup) view.findViewById(R.id.adContainer);
        return view;
    }

    /**
     * Reloads the sound list each time the fragment resumes, so sounds added or removed while it
     * was away appear; the reload runs while holding this fragment's monitor.
     */
    @Override
    public void onResume() {
        super.onResume();

        synchronized (this) {
            if (soundAdapter != null) {
                soundAdapter.reloadSounds();
            }
        }
    }

    /**
     * Saves the manager state under the key that onViewCreated reads; if either key changes, the
     * state is not restored on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(expandableItemManager != null){
            final Parcelable eimSavedState = expandableItemManager.getSavedState();
            outState.putParcelable("RecyclerViewExpandableItemManager", eimSavedState);
        }
    }
}
