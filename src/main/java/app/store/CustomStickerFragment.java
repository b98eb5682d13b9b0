package app.store;

import sticker.upload.BaseFragment;

/** Base of the downloads page of the user's own (custom) items. */
public abstract class CustomStickerFragment extends BaseFragment {
}
