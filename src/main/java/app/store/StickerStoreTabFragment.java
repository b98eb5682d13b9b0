package app.store;

import sticker.upload.BaseFragment;

/** Base of the downloads page of sticker groups (titled as the sticker store). */
public abstract class StickerStoreTabFragment extends BaseFragment {
}
