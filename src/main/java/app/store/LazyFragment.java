/*
 * Tracks whether a fragment is really visible by combining the legacy user-visible hint with
 * resume and pause, and turns each change into a single onShow or onHide call. The root view is
 * inflated and initData run only once per instance; later view creations reuse that view, while
 * bindViews runs every time. viewCreated holds back hint changes that arrive before any view
 * exists, and visibleToUser keeps the last reported state so repeated reports are dropped.
 */
package app.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * LazyFragment，实现延迟加载，感知是否可见，Fragment在ViewPager中预加载的问题
 */
public abstract class LazyFragment extends BaseFragmentHost {
    public boolean viewCreated;
    public boolean visibleToUser;

    public View rootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs only before the first inflation; later calls return the same rootView.
        if (rootView == null) {
            initData();
            rootView = inflater.inflate(R.layout.category_fragment_foryou,
                    container, false);
        }
        bindViews(rootView);
        viewCreated = true;
        // Replays the hint once the view exists, because setUserVisibleHint acts only after
        // viewCreated is set; a page that is already current gets onShow here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return rootView;
    }

    public abstract void initData();

    public abstract void bindViews(View rootView);

    @Override
    public final void onPause() {
        super.onPause();
        // Only a page that is current and was shown gets onHide on pause; onResume does the
        // reverse for a current page marked hidden.
        if (getUserVisibleHint() && visibleToUser) {
            setVisibleState(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !visibleToUser) {
            setVisibleState(true);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            if (!visibleToUser && isVisibleToUser) {
                setVisibleState(true);
            } else if (visibleToUser && !isVisibleToUser) {
                setVisibleState(false);
            }
        }
    }

    public final void setVisibleState(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (visibleToUser) {
            onShow();
        } else {
            onHide();
        }
    }

    public void onShow() {

    }

    public void onHide() {

    }
}
