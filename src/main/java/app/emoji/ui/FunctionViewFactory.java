/*
 * Builds the category tab views for the emoji and fun panel and supplies colors for its bottom
 * bar. createView picks a container and presenter by category type, sets the selected and colored
 * flags on the presenter and binds the category model through an EntryBinder; it makes a fresh
 * view on each call. The color getters read theme settings on each call and fall back when a
 * setting is 0.
 */
package app.emoji.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import binder.EntryBinder;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

import utils.DensityUtils;

import configservice.ConfigService;

import funpresenters.EmojiImagePresenter;
import funpresenters.ManagementPresenter;
import funpresenters.ResImagePresenter;
import funpresenters.TextFunPresenter;
import funpresenters.UrlImagePresenter;

import java.util.HashMap;

import theme.AppSettings;

public final class FunctionViewFactory {
    public static int bottomBtnPressedColor;
    public static int bottomIconColor;
    public static int functionalColor;
    public static HashMap modelCache = new HashMap<>();

    /**
     * Returns null for a null category, for a management category while management is disabled,
     * and for any unhandled type, so callers must handle a missing view.
     */
    public static View createView(Context context, FunCategoryModel funCategoryModel, boolean selected, FunModel.FunType funType) {
        if (funCategoryModel == null) {
            return null;
        }
        // recent and first categories are always drawn colored
        boolean colored = true;
        // colored is used only by the RES_IMAGE and EMOJI_IMAGE presenters. Key "recent" stays
        // colored even when getNeedColored is false; any other key except "0" follows
        // getNeedColored.
        if (!"recent".equals(funCategoryModel.getKey()) && !"0".equals(funCategoryModel.getKey())) {
            if (!funCategoryModel.getNeedColored()) {
                colored = false;
            }
        } else {
            colored = true;
        }
        // Wrap-content width and 40dp height, shared by every type except MANAGEMENT.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, DensityUtils.dpToPx(context, 40.0f));
        switch (funCategoryModel.getCategoryType()) {
            case TEXT:
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(layoutParams);
                TextFunPresenter textFunPresenter = new TextFunPresenter();
                // selected is set before bind so it is in place when the model is bound.
                textFunPresenter.selected = selected;
                EntryBinder entryBinder = new EntryBinder(frameLayout);
                entryBinder.addPresenter(0, textFunPresenter);
                entryBinder.bind(funCategoryModel);
                return frameLayout;
            case TEXT_WITH_RED_DOT:
                FrameLayout frameLayout2 = new FrameLayout(context);
                frameLayout2.setLayoutParams(layoutParams);
                // Differs from TEXT only in passing true to the presenter.
                TextFunPresenter textFunPresenter2 = new TextFunPresenter(true);
                textFunPresenter2.selected = selected;
                EntryBinder entryBinder2 = new EntryBinder(frameLayout2);
                entryBinder2.addPresenter(0, textFunPresenter2);
                entryBinder2.bind(funCategoryModel);
                return frameLayout2;
            case URL_IMAGE:
                FrameLayout frameLayout3 = new FrameLayout(context);
                frameLayout3.setLayoutParams(layoutParams);
                UrlImagePresenter urlImagePresenter = new UrlImagePresenter();
                urlImagePresenter.selected = selected;
                EntryBinder entryBinder3 = new EntryBinder(frameLayout3);
                entryBinder3.addPresenter(0, urlImagePresenter);
                entryBinder3.bind(funCategoryModel);
                return frameLayout3;
            case RES_IMAGE:
                FrameLayout frameLayout4 = new FrameLayout(context);
                frameLayout4.setLayoutParams(layoutParams);
                ResImagePresenter resImagePresenter = new ResImagePresenter();
                resImagePresenter.selected = selected;
                resImagePresenter.colored = colored;
                EntryBinder entryBinder4 = new EntryBinder(frameLayout4);
                entryBinder4.addPresenter(0, resImagePresenter);
                entryBinder4.bind(funCategoryModel);
                return frameLayout4;
            case EMOJI_IMAGE:
                FrameLayout frameLayout5 = new FrameLayout(context);
                frameLayout5.setLayoutParams(layoutParams);
                EmojiImagePresenter emojiImagePresenter = new EmojiImagePresenter();
                emojiImagePresenter.selected = selected;
                emojiImagePresenter.colored = colored;
                EntryBinder entryBinder5 = new EntryBinder(frameLayout5);
                entryBinder5.addPresenter(0, emojiImagePresenter);
                entryBinder5.bind(funCategoryModel);
                return frameLayout5;
            case MANAGEMENT:
                if (ConfigService.managementDisabled) {
                    return null;
                }
                // The management tab has a fixed 50dp by 40dp box, centered content and 10dp of
                // right padding.
                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 50.0f), DensityUtils.dpToPx(context, 40.0f));
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setGravity(17);
                linearLayout.setLayoutParams(layoutParams2);
                linearLayout.setPadding(0, 0, DensityUtils.dpToPx(context, 10.0f), 0);
                EntryBinder entryBinder6 = new EntryBinder(linearLayout);
                // Unlike the other presenters, this one receives the panel's funType and no
                // selected flag.
                entryBinder6.addPresenter(0, new ManagementPresenter(funType));
                entryBinder6.bind(funCategoryModel);
                return linearLayout;
            default:
                return null;
        }
    }

    /**
     * Reads the pressed-background setting on every call and stores it in the static field; 0
     * counts as unset and is replaced by a fixed color constant, so a stored value of exactly 0 is
     * never returned.
     */
    public static int getBottomBtnPressedColor() {
        AppSettings settingsHolder = AppSettings.Holder.INSTANCE;
        bottomBtnPressedColor = settingsHolder.getColor("emojiBottomBtnPressedBgColor", 0);
        if (bottomBtnPressedColor == 0) {
            bottomBtnPressedColor = -583847117;
        }
        return bottomBtnPressedColor;
    }

    public static int getBottomIconColor() {
        AppSettings settingsHolder = AppSettings.Holder.INSTANCE;
        // Falls back to emojiFunctionalColor when the normal icon color is 0.
        bottomIconColor = settingsHolder.getColor("emojiBottomIconNormalColor", 0);
        if (bottomIconColor == 0) {
            // functionalColor is read once and then reused, and is fetched again only while it is
            // still 0; the default argument applies when the setting is absent.
            if (functionalColor == 0) {
                functionalColor = settingsHolder.getColor("emojiFunctionalColor", 16777215);
            }
            bottomIconColor = functionalColor;
        }
        return bottomIconColor;
    }
}
