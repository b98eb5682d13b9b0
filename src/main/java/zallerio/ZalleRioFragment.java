package zallerio;

import sticker.upload.BaseFragment;

/** Base of the downloads page of cool fonts. */
public abstract class ZalleRioFragment extends BaseFragment {
}
