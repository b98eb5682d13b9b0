/*
 * Lets Android data binding find the generated binding class for six activity layouts.
 * getDataBinder turns a layout resource id into a local code from 1 to 6 through layoutIdMap. It
 * then checks the root view's tag against the one tag string accepted for that layout before it
 * builds the binding. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString gives the names of binding property ids; collectDependencies supplies two
 * more mappers.
 */
package com.bralerix.plugin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.ZalleRioDownloadBinding;
import app.ui.binding.EmoticonDetailBinding;
import app.ui.binding.TryKeyboardDataBindingImpl;
import app.ui.binding.SoundPreviewDataBindingImpl;
import app.ui.binding.Sticker2ContentBindingImpl;
import app.ui.binding.ThemeContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private final static int LAYOUT_ACTIVITYCOOLFONTCONTENT = 1;

  private final static int LAYOUT_ACTIVITYEMOTICONCONTENT = 2;

  private final static int LAYOUT_ACTIVITYKEYBOARDTRY = 3;

  private final static int LAYOUT_ACTIVITYSOUNDCONTENT = 4;

  private final static int LAYOUT_ACTIVITYSTICKER2CONTENT = 5;

  private final static int LAYOUT_ACTIVITYTHEMECONTENT = 6;
  /**
   * Keys are layout resource ids and values the local codes above; SparseIntArray.get gives 0 for
   * an absent key, which is why the codes start at 1.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(6);
  static {
      layoutIdMap.put(R.layout.activity_cool_font_content, LAYOUT_ACTIVITYCOOLFONTCONTENT);
      layoutIdMap.put(R.layout.activity_emoticon_content, LAYOUT_ACTIVITYEMOTICONCONTENT);
      layoutIdMap.put(R.layout.activity_keyboard_try, LAYOUT_ACTIVITYKEYBOARDTRY);
      layoutIdMap.put(R.layout.activity_sound_content, LAYOUT_ACTIVITYSOUNDCONTENT);
      layoutIdMap.put(R.layout.activity_sticker2_content, LAYOUT_ACTIVITYSTICKER2CONTENT);
      layoutIdMap.put(R.layout.activity_theme_content, LAYOUT_ACTIVITYTHEMECONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A code of 0 means the layout is not one of these six, and null is returned for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root must carry a tag; a missing tag throws rather than giving null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOOLFONTCONTENT: {
          // Only the _0 tag is accepted; any other tag for this layout throws instead of returning
          // null, and the same holds in each case below.
          if("layout/activity_cool_font_content_0".equals(tag)) {
            return new ZalleRioDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cool_font_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONCONTENT: {
          if("layout/activity_emoticon_content_0".equals(tag)) {
            return new EmoticonDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYBOARDTRY: {
          if("layout/activity_keyboard_try_0".equals(tag)) {
            return new TryKeyboardDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keyboard_try is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDCONTENT: {
          if("layout/activity_sound_content_0".equals(tag)) {
            return new SoundPreviewDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKER2CONTENT: {
          if("layout/activity_sticker2_content_0".equals(tag)) {
            return new Sticker2ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker2_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMECONTENT: {
          if("layout/activity_theme_content_0".equals(tag)) {
            return new ThemeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout the first view's tag must exist, but no binding is built from several
    // roots: every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value a layout not handled here would have.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in InnerBrLookup, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers are new instances on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Binding property ids 0 to 8 and their names, alphabetical after id 0, which is _all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
        sKeys.put(0, "_all");
        sKeys.put(1, "authorName");
        sKeys.put(2, "downloadPercent");
        sKeys.put(3, "downloadProgress");
        sKeys.put(4, "isInputClearVisible");
        sKeys.put(5, "isProgressGroupVisible");
        sKeys.put(6, "isUnlockGroupVisible");
        sKeys.put(7, "onClickListener");
        sKeys.put(8, "rewardAdProgress");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Each accepted tag string mapped to its layout resource id; the six tags are the ones
     * getDataBinder checks for.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
        sKeys.put("layout/activity_cool_font_content_0", com.ikeyboard.theme.blue.paris.butterfly.R.layout.activity_cool_font_content);
        sKeys.put("layout/activity_emoticon_content_0", com.ikeyboard.theme.blue.paris.butterfly.R.layout.activity_emoticon_content);
        sKeys.put("layout/activity_keyboard_try_0", com.ikeyboard.theme.blue.paris.butterfly.R.layout.activity_keyboard_try);
        sKeys.put("layout/activity_sound_content_0", com.ikeyboard.theme.blue.paris.butterfly.R.layout.activity_sound_content);
        sKeys.put("layout/activity_sticker2_content_0", com.ikeyboard.theme.blue.paris.butterfly.R.layout.activity_sticker2_content);
        sKeys.put("layout/activity_theme_content_0", com.ikeyboard.theme.blue.paris.butterfly.R.layout.activity_theme_content);
    }
  }
}
