/*
 * Binds a list of Sticker2 items into grid cells and turns a tap on a cell into a sticker download
 * and send. setItems replaces the list under lock and refreshes the grid. onBindViewHolder loads
 * each preview, preloads the full-size images and makes the holder the cell's click listener. On a
 * tap, the holder picks the WebP or regular url and derives a local path. It then starts a
 * StickerDownloadTask whose DownloadParams delivers the file to the editor, records the sticker as
 * recent on an IO worker, and logs a send event.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import core.AppContextHolder;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.model.Sticker2;
import com.common.widgets.RatioImageView;

import utils.DensityUtils;

import download.StickerDownloadTask;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

import app.feature.AppExecutors;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import com.bumptech.glide.request.RequestOptions;

import sticker.StickerManager;

import stickerui.StickerLongClickListener;

import tracking.EventTracker;

import util.FileUtils;
import utils.StickerUtils;
import utils.WebpSupport;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter of sticker item views, used by the content and recommend views.
 */
@SuppressWarnings("WeakerAccess")
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tint colour for the default sticker drawable; it is read only when defaultDrawable is first
     * built.
     */
    public int backgroundColor;
    public Drawable defaultDrawable;
    /**
     * A non-zero layout resource overrides the language-based choice of cell view in
     * onCreateViewHolder.
     */
    public int layoutRes = 0;
    public ArrayList<Sticker2> items = new ArrayList<>();
    public Sticker2.StickerGroup group;
    public ClickListener listener;
    /**
     * Guards items: setItems and the recommend view's release change the list while holding it.
     */
    public final Object lock = new Object();
    /**
     * Left null by the two-argument constructor, and when null, cells get no long-click listener.
     */
    public EventTracker tracker;
    /**
     * True when the default locale's language code contains en; it picks the titled cell layout.
     */
    public boolean isEnglish;

    public StickerAdapter(@ColorInt int color, Sticker2.StickerGroup group, ClickListener listener,
                          EventTracker tracker) {
        this.group = group;
        this.backgroundColor = color;
        this.listener = listener;
        this.tracker = tracker;
        this.isEnglish = Locale.getDefault().getLanguage().contains("en");
    }

    public StickerAdapter(@ColorInt int color, ClickListener listener) {
        this.listener = listener;
        this.backgroundColor = color;
        this.isEnglish = Locale.getDefault().getLanguage().contains("en");
    }

    public static HashMap<String, HashMap<String, Drawable>> drawableCache = new HashMap<>();

    /**
     * Only the default type builds a holder. It uses the layoutRes layout when set, else the
     * titled item layout for English, else a bare RatioImageView 78dp tall that fills the width
     * and has no title view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_DEFAULT:
                if (layoutRes != 0) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(layoutRes, parent, false);
                    holder = new StickerViewHolder(view);
                } else {
                    if (isEnglish) {
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_view_sticker2_content_with_title, parent, false);
                        holder = new StickerViewHolder(view);
                    } else {
                        Context context = parent.getContext();
                        RatioImageView imageView = new RatioImageView(context, null);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DensityUtils.dpToPx(context, 78F)
                        ));

                        holder = new StickerViewHolder(imageView);
                    }
                }
                break;
        }
        return holder;
    }
    protected static final int VIEW_TYPE_DEFAULT = 1;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof StickerViewHolder) {
            Sticker2 sticker = items.get(i);
            // The tinted default drawable is built once, from the first bound holder's context and
            // the backgroundColor at that moment.
            if (defaultDrawable == null) {
                defaultDrawable = StickerUtils.getTintedDrawable(holder.itemView.getContext(),
                        R.drawable.keyboard_sticker_default, backgroundColor);
            }
            StickerViewHolder gh = (StickerViewHolder) holder;
            gh.update(sticker, group, listener);

            // Clearing first keeps a recycled cell from showing its previous sticker while the new
            // preview loads.
            gh.imageView.setImageDrawable(null);
            String preview = sticker.image == null ? "" : sticker.image.getValidPreview();
            ViewGroup.LayoutParams params = gh.imageView.getLayoutParams();
            // Only a sticker named sticker1 gets a 5dp margin on every side; all others get 0,
            // which also resets a margin left by a recycled cell.
            final int padding = "sticker1".equals(sticker.name)
                    ? DensityUtils.dpToPx(gh.imageView.getContext(), 5f) : 0;
            gh.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
                lp.bottomMargin = padding;
                lp.topMargin = padding;
                lp.rightMargin = padding;
                lp.leftMargin = padding;
            }
            // The preview is shown without Glide transforms and without animation. The default
            // background colour serves as placeholder and on error, and only the source data is
            // cached on disk.
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .placeholder(R.color.item_default_background)
                    .error(R.color.item_default_background)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(gh.imageView.getContext())
                    .load(preview)
                    .apply(options)
                    .into(gh.imageView);
            // The full image and the WebP image, when their urls are set, are fetched into Glide's
            // cache before any tap. The application context is used, so the preload is not tied to
            // this cell's lifecycle.
            if (!TextUtils.isEmpty(sticker.image == null ? null : sticker.image.url)) {
                Glide.with(AppContextHolder.getInstance().getContext())
                    .load(sticker.image.url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .preload();
            }

            Sticker2.Image image = sticker.im_webp;
            String url = image == null ? null : image.url;
            if (!TextUtils.isEmpty(url)) {
                Glide.with(AppContextHolder.getInstance().getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .optionalTransform(WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new CenterInside()))
                    .preload();
            }

            // titleView exists only in inflated layouts; StickerManager's showStickerName chooses
            // between setting the name and hiding the view.
            if (gh.titleView != null) {
                if (StickerManager.getInstance().showStickerName) {
                    gh.titleView.setText(gh.sticker.name);
                } else {
                    gh.titleView.setVisibility(View.GONE);
                }
            }
            gh.itemView.setOnClickListener(gh);
            if (tracker != null) {
                String path = sticker.image != null ? sticker.image.url : null;
                holder.itemView.setOnLongClickListener(
                    new StickerLongClickListener(this, path, i));
            }
        }
    }

    /**
     * Copies the given collection, so later changes to it do not reach the adapter; the notify
     * runs outside the lock.
     */
    public final void setItems(Collection<Sticker2> items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Empty marker type; StickerViewHolder.onClick casts any non-null listener to ClickContext, so
     * that is the only kind it accepts.
     */
    public interface ClickListener {}

    /**
     * Holds what a tap needs: a Context for the download and the sticker directory, the group path
     * passed on as DownloadParams' groupId, and the layout name used for the send event.
     */
    public static final class ClickContext implements ClickListener {
        public Context context;
        public String groupPath;
        public String layoutName;

        public ClickContext(@NonNull Context context,
                            @NonNull String groupPath, @NonNull String layoutName) {
            this.context = context;
            this.groupPath = groupPath;
            this.layoutName = layoutName;
        }
    }

    /**
     * Cell holder that is also the cell's click listener; update must run before a tap, as
     * onBindViewHolder ensures on every bind.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Sticker2.StickerGroup group;
        public Sticker2 sticker;
        public RatioImageView imageView;
        public AppCompatTextView titleView;
        public ClickListener listener;

        /**
         * A bare RatioImageView is itself the image and leaves titleView null; an inflated cell
         * finds its image and text children by id.
         */
        public StickerViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof RatioImageView) {
                imageView = (RatioImageView) itemView;
            } else {
                imageView = itemView.findViewById(R.id.image);
                titleView = itemView.findViewById(R.id.text);
            }
        }

        void update(Sticker2 sticker,
                    Sticker2.StickerGroup group,
                    ClickListener listener) {
            this.sticker = sticker;
            this.group = group;
            this.listener = listener;
        }

        /**
         * A tap does nothing without a listener, a sticker with a non-empty image url, or a
         * sticker directory.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                Sticker2.StickerGroup group = this.group;
                Sticker2 sticker = this.sticker;
                ClickContext clickContext = (ClickContext) listener;
                if (sticker != null && sticker.image != null && !TextUtils.isEmpty(sticker.image.url)) {
                    String groupPath = clickContext.groupPath;
                    String url = sticker.image.url;
                    // With WebP support enabled, the WebP url is used when present and non-empty;
                    // otherwise the regular image url is kept.
                    if (WebpSupport.isEnabled()) {
                        Sticker2.Image webp = sticker.im_webp;
                        url = (webp != null && !TextUtils.isEmpty(webp.url) ? webp : sticker.image).url;
                    }
                    String dir = FileUtils.getStickerDir(clickContext.context);
                    if (dir != null) {
                        FileUtils.prepareDir(new File(dir));
                        Uri uri = Uri.parse(url);
                        // The file name is DensityUtils.hash of the url, a dash and the url's last
                        // path segment, so a url ending in /cat.webp is stored as that hash
                        // followed by -cat.webp.
                        String localPath = new File(dir, DensityUtils.hash(url) + "-" + uri.getLastPathSegment())
                                .getAbsolutePath();
                        DownloadParams params = new DownloadParams(clickContext, localPath, groupPath, url);
                        // Tasks are keyed by url and held weakly. While runningTasks has an entry
                        // for this url, a tap starts no task, and this tap's DownloadParams is not
                        // attached to the existing task.
                        HashMap tasks = StickerDownloadTask.runningTasks;
                        // start a download only when none is running for this url
                        if (!tasks.containsKey(url)) {
                            AsyncTask task = new StickerDownloadTask(clickContext.context, url, localPath, params);
                            task.executeOnExecutor(AppExecutors.executor, new Void[0]);
                            tasks.put(url, new WeakReference<>(task));
                        }
                        // Adding to recents runs on an IO worker, off the thread that handles the
                        // click.
                        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.IO(), () -> {
                            StickerManager.getInstance().addRecentSticker(sticker);
                            return null;
                        });
                        AppEventLogger.EventParams eventParams = new AppEventLogger.EventParams();
                        eventParams.put("item_id", sticker.key);
                        eventParams.put("group_id", group.key);
                        Objects.requireNonNull(StickerManager.getInstance());
                        eventParams.put("is_anim", String.valueOf(false));
                        // Tags are joined with commas in list order, so [cat, cute] becomes
                        // cat,cute; with null tags, no tags entry is logged.
                        if (sticker.tags != null) {
                            StringBuilder builder = new StringBuilder();
                            int i = 0;
                            for (String tag : sticker.tags) {
                                if (i != 0) {
                                    builder.append(",");
                                }
                                builder.append(tag);
                                i++;
                            }
                            eventParams.put("tags", builder.toString());
                        }
                        AppEventLogger.logEvent(clickContext.layoutName, "send", "item", eventParams);
                    }
                }
            }
        }

        public static final int DEFAULT_TYPE = 0;
    }
}
