package ui;

import androidx.fragment.app.Fragment;

/** A page of the main screen whose action sends the user to another tab of its MainActivity. */
public abstract class TabSwitchFragment extends Fragment {
}
