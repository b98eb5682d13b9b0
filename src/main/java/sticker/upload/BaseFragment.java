package sticker.upload;

import androidx.fragment.app.Fragment;

/**
 * A page of the store or of the downloads that can be put in edit mode by its host; the page
 * enables or disables its adapter's editing in setAdapterEnabled.
 */
public abstract class BaseFragment extends Fragment {
    public boolean editMode;

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        setAdapterEnabled(editMode);
    }

    public void setAdapterEnabled(boolean enabled) {
    }

    /** The page's content changed elsewhere: it loads it again. */
    public void onReload() {
    }
}
