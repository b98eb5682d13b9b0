package com.bralerix.inputmethod.keyboard.ui.model.fun;

/** A panel of the keyboard's fun area (emoji, emoticons, stickers) and its categories. */
public abstract class FunModel {
    public enum FunType {
        EMOJI, EMOTICON, STICKER
    }

    public FunType funType;
}
