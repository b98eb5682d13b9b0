package emotion;

import sticker.upload.BaseFragment;

/** Base of the downloads page of text faces. */
public abstract class EmotionFragment extends BaseFragment {
}
