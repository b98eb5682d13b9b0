/*
 * Shows sounds from two sources as expandable groups of cards laid out in two columns, marks the
 * active sound, and offers deletion in edit mode. reloadSounds rebuilds localSounds from the sound
 * service plus the custom sounds, and onlineSounds from downloaded JSON files. refreshDefaultSound
 * then passes both lists through filterBoughtSounds, which picks selectedSound and records kept
 * names in boughtSoundNames. Group types are built from the filtered lists afterwards, so
 * getChildCount and bindChild read group type 0 as onlineSounds and 1 as localSounds.
 */
package app.sound.local;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;

import core.AppContextHolder;
import expandable.GroupedExpandableAdapter;
import groupheader.GroupHeaderHolder;
import itemholder.ExpandableItemViewHolder;
import prefs.PrefStore;
import settings.FeatureFlags;
import app.sound.SoundManager;
import settings.AppSettingsHolder;
import appstate.SoundPlayer;
import themeui.DrawableCallback;
import themeui.ThemeCardHolder;
import util.ExceptionLogger;
import util.FileUtils;
import util.PrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class LocalSoundAdapter extends GroupedExpandableAdapter<GroupHeaderHolder, ExpandableItemViewHolder> {
    /**
     * Sounds of group type 1, filled by reloadSounds; entries past the free count carry vip_status
     * 1.
     */
    public ArrayList<Sound> localSounds = new ArrayList<>();
    /**
     * Sounds of group type 0, parsed from downloaded files; only free or bought entries are added.
     */
    public ArrayList<Sound> onlineSounds = new ArrayList<>();
    /**
     * Set by filterBoughtSounds and compared with equals in bindChild to show the selection
     * marker; it is not reset between reloads.
     */
    public Sound selectedSound;
    /**
     * Names kept across sessions under the "pref_local_bought_sounds" key; a sound whose name is
     * here survives filtering.
     */
    public final HashSet<String> boughtSoundNames = new HashSet<>();
    /**
     * Cards only get click handlers while this is non-null.
     */
    public LocalSoundSelectable listener;
    public final RecyclerViewExpandableItemManager expandableManager;
    /**
     * While true, the selection marker is hidden and type 5 cards show a delete button.
     */
    public boolean editMode;

    /**
     * Stable ids are enabled before any binding, and the bought names are restored from a JSON
     * string list; an empty or null list leaves the set empty, and a parse failure is printed and
     * skipped.
     */
    public LocalSoundAdapter(String[] groups,
                             RecyclerViewExpandableItemManager expandableItemManager) {
        super(groups);
        expandableManager = expandableItemManager;
        setHasStableIds(true);
        String bought = PrefStore.getString("pref_local_bought_sounds", "");
        try {
            List<String> soundList = LoganSquare.parseList(bought, String.class);
            if (!(soundList == null || soundList.isEmpty())) {
                boughtSoundNames.clear();
                boughtSoundNames.addAll(soundList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Maps the group's type, not its position, to a list, because groupTypes leaves out empty
        // lists and positions shift; an unknown type gives no children.
        int groupId = getGroupType(groupPosition);
        if (groupId == 0) {
            return onlineSounds.size();
        }
        if (groupId == 1) {
            return localSounds.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createChildHolder(ViewGroup parent) {
        View view = android.support.v4.media.InflateHelper.inflate(parent, R.layout.sound_local_item, parent, false);
        return new ThemeCardHolder(view);
    }

    @Override
    public void bindChild(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Both ifs read the group type; with any other type sound stays null and the card is left
        // unbound.
        ThemeCardHolder themeCardHolder = (ThemeCardHolder) holder;
        Sound sound = null;
        if (getGroupType(groupPosition) == 0) {
            sound = onlineSounds.get(childPosition);
        }
        if (getGroupType(groupPosition) == 1) {
            sound = localSounds.get(childPosition);
        }
        if (sound == null) return;
        // Mirror the horizontal margins between the two columns
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) themeCardHolder.contentLayout.getLayoutParams();
        // Even children are the left column (outer margin at the start, inner at the end) and odd
        // children the right, mirrored. Layout params are reset only when they differ, since
        // setLayoutParams requests a new layout.
        if (childPosition % 2 == 0) {
            if (layoutParams.getMarginStart() != themeCardHolder.outerMargin
                    || layoutParams.getMarginEnd() != themeCardHolder.innerMargin) {
                layoutParams.setMarginStart(themeCardHolder.outerMargin);
                layoutParams.setMarginEnd(themeCardHolder.innerMargin);
                themeCardHolder.contentLayout.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams.getMarginStart() != themeCardHolder.innerMargin
                    || layoutParams.getMarginEnd() != themeCardHolder.outerMargin) {
                layoutParams.setMarginStart(themeCardHolder.innerMargin);
                layoutParams.setMarginEnd(themeCardHolder.outerMargin);
                themeCardHolder.contentLayout.setLayoutParams(layoutParams);
            }
        }
        // Type 3 sounds belong to an installed package; the name is replaced by that app's label,
        // and if the lookup fails the stored name is kept.
        if (sound.type == 3) {
            PackageManager packageManager = themeCardHolder.imageView.getContext().getPackageManager();
            try {
                sound.name = (String) packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(sound.pkgName, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Type 4 cards show the sound player's icon, falling back to the app icon when there is no
        // player or icon, and they show the theme badge.
        if (sound.type == 4) {
            SoundPlayer player = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
            Drawable icon = player != null ? player.getIcon() : null;
            if (icon == null) {
                themeCardHolder.imageView.setImageResource(R.drawable.ic_icon);
            } else {
                themeCardHolder.imageView.setImageDrawable(icon);
            }
            themeCardHolder.themeIcon.setVisibility(View.VISIBLE);
        } else {
            themeCardHolder.themeIcon.setVisibility(View.GONE);
            if (sound.type == 5) {
                Glide.with(themeCardHolder.imageView.getContext()).load(sound.preview).listener(new DrawableCallback()).into(themeCardHolder.imageView);
            } else {
                // The icon id is looked up by resource name: in the other package's resources as
                // "ic_preview" for type 3, otherwise by sound.icon in this app. An id of 0 means
                // not found.
                Context packageContext = themeCardHolder.imageView.getContext();
                Resources resources = packageContext.getResources();
                int iconId = 0;
                if (sound.type == 3) {
                    try {
                        packageContext = themeCardHolder.imageView.getContext().createPackageContext(sound.pkgName, Context.CONTEXT_IGNORE_SECURITY);
                        iconId = packageContext.getResources().getIdentifier("ic_preview", "drawable", sound.pkgName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    iconId = resources.getIdentifier(sound.icon, "drawable", packageContext.getPackageName());
                }
                if (iconId == 0) {
                    // The context is reset because packageContext may belong to the other package
                    // while the fallback id belongs to this app.
                    packageContext = themeCardHolder.imageView.getContext();
                    iconId = R.drawable.sound_item_img;
                }
                try {
                    Drawable localPreviewDrawable = ContextCompat.getDrawable(packageContext, iconId);
                    themeCardHolder.imageView.setImageDrawable(localPreviewDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                    themeCardHolder.imageView.setImageResource(R.drawable.sound_item_img);
                }
            }
        }
        if (editMode && sound.type == 5) {
            themeCardHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            themeCardHolder.deleteButton.setVisibility(View.GONE);
        }
        if (themeCardHolder.previewHintView != null) {
            themeCardHolder.previewHintView.setVisibility(View.GONE);
        }

        boolean selected = false;
        // In edit mode no card is marked, even the selected one.
        if (selectedSound != null && !editMode) {
            selected = sound.equals(selectedSound);
            if (selected) {
                themeCardHolder.selectedView.setVisibility(View.VISIBLE);
            } else {
                themeCardHolder.selectedView.setVisibility(View.GONE);
            }
        } else {
            themeCardHolder.selectedView.setVisibility(View.GONE);
        }

        if (listener != null) {
            // A card that is selected ends with a null click listener, which also clears a
            // listener left on a recycled view; other cards get a SoundClickListener carrying
            // their positions.
            View.OnClickListener onClickListener = null;
            if (selected) {
                if (!selected) {
                    onClickListener = new SelectedSoundClickListener(this, sound, groupPosition, childPosition);
                }
            } else {
                onClickListener = new SoundClickListener(this, sound, groupPosition, childPosition);
            }
            themeCardHolder.itemView.setOnClickListener(onClickListener);
            // The delete listener is attached to every card, but the button is only visible for
            // type 5 sounds in edit mode.
            themeCardHolder.deleteButton.setOnClickListener(new DeleteSoundClickListener(this, sound, groupPosition, childPosition));
        }
    }

    /**
     * Clears the groups and both lists before refilling, so repeated calls don't duplicate
     * entries.
     */
    public void reloadSounds() {
        groupTypes.clear();
        onlineSounds.clear();
        localSounds.clear();
        SoundService soundService = (SoundService) SystemContext.getInstance().getSystemService("kika_sound");
        ArrayList<Sound> themeSounds = soundService.querySoundsFromLocal();
        themeSounds.addAll(SoundManager.getInstance().getCustomSounds());
        if (!themeSounds.isEmpty()) {
            // The first index sounds are free (vip_status 0), the rest get 1; with 5 sounds and a
            // free count of 3, positions 3 and 4 get 1.
            int index = SoundManager.getInstance().getFreeSoundCount(themeSounds);
            for (int i = 0; i < themeSounds.size(); i++) {
                int isVip = i < index ? 0 : 1;
                Sound sound = themeSounds.get(i);
                sound.vip_status = isVip;
                localSounds.add(sound);
            }
        }
        ArrayList<String> soundNames = SoundManager.getInstance().getDownloadedSoundNames();
        if (soundNames != null && !soundNames.isEmpty()) {
            for (String name : soundNames) {
                Objects.requireNonNull(SoundManager.getInstance());
                Sound sound;
                try {
                    // Each downloaded name is read as a file holding the sound as JSON; an empty
                    // file, a read error or a parse error gives null and the name is skipped.
                    String json = FileUtils.readString(AppContextHolder.getInstance().getContext(), name);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            sound = new Gson().fromJson(json, Sound.class);
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                            sound = null;
                        }
                    } else {
                        sound = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sound = null;
                }
                // Paid downloads (vip_status 1) are shown only if the name was bought.
                if (sound != null && (sound.vip_status != 1 || boughtSoundNames.contains(name))) {
                    onlineSounds.add(sound);
                }
            }
        }
        // Filtering must run before groupTypes is built, because it can empty a list and an empty
        // list must get no group.
        refreshDefaultSound();
        if (onlineSounds.size() > 0) {
            groupTypes.add(0);
        }
        if (localSounds.size() > 0) {
            groupTypes.add(1);
        }
        notifyDataSetChanged();
        // Groups are expanded after notifyDataSetChanged so the expandable manager sees the new
        // group count; index i is a group position.
        for (int i = 0; i < groupTypes.size(); i++) {
            expandableManager.expandGroup(i);
        }
    }

    /**
     * Keeps only the sounds in sounds that may be listed, replacing its contents in place. A sound
     * whose name or pkgName is a suffix of defaultSoundName becomes selectedSound; if several
     * match, the last one wins.
     */
    public void filterBoughtSounds(ArrayList<Sound> sounds, String defaultSoundName) {
        ArrayList<Sound> boughtSounds = new ArrayList<>();
        for (Sound sound : sounds) {
            if ((!TextUtils.isEmpty(sound.name) && defaultSoundName.endsWith(sound.name)) ||
                    (!TextUtils.isEmpty(sound.pkgName) && defaultSoundName.endsWith(sound.pkgName))) {
                selectedSound = sound;
            }

            // The key falls back to pkgName when the name is empty, matching how installed-package
            // sounds are identified.
            String name = TextUtils.isEmpty(sound.name) ? sound.pkgName : sound.name;

            // Built-in sounds, bought sounds and the current selection stay in the list
            if ("Sound Off".equals(sound.name) || "Default".equals(sound.name)
                    || boughtSoundNames.contains(name)) {
                boughtSounds.add(sound);
            } else if (sound == selectedSound || sound.equals(selectedSound)) {
                boughtSounds.add(sound);
                boughtSoundNames.add(name);
                try {
                    PrefUtil.putString("pref_local_bought_sounds",
                            LoganSquare.serialize(new ArrayList<>(boughtSoundNames)));
                } catch (IOException ignored) {
                }
            }
        }
        // Clearing and refilling the passed list keeps references held by the adapter valid.
        sounds.clear();
        sounds.addAll(boughtSounds);
    }

    public void refreshDefaultSound() {
        String[] defaultSoundNames = new String[]{"Sound Off", "Default"};
        SoundPlayer sound = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
        AppContextHolder.getInstance().getContext();
        // The stored sound id falls back to "Sound Off" when none is set.
        String sound_id = FeatureFlags.getCurrentSound(defaultSoundNames[0]);
        // A "Theme.Sound" id with no player or no theme sound cannot be used: this pass then
        // filters with "Sound Off", and the stored setting becomes "Default".
        if ((sound == null || !sound.hasThemeSound()) &&
                "Theme.Sound".equals(sound_id)) {
            sound_id = defaultSoundNames[0];
            AppContextHolder.getInstance().getContext();
            FeatureFlags.setCurrentSound("Default");
        }
        // Local sounds are filtered first, so selectedSound from this pass is still set during the
        // online pass.
        filterBoughtSounds(localSounds, sound_id);
        filterBoughtSounds(onlineSounds, sound_id);
    }

    /**
     * Implemented by the host to apply a sound; the card's group and child positions come with it.
     */
    public interface LocalSoundSelectable {
        void applySound(Sound sound, int groupPos, int childPos);
    }
}
