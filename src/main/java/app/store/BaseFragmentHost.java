package app.store;

import androidx.fragment.app.Fragment;

/**
 * Base of the store's pages: a plain fragment that LazyFragment builds its lazy view on.
 */
public abstract class BaseFragmentHost extends Fragment {
}
