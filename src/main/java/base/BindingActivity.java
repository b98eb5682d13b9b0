/*
 * Base activity that creates a ViewBinding through createBinding and makes its root the content
 * view. It then runs parseIntent, setupViews and initData in that order, so the views exist before
 * data loading starts.
 */
package base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingActivity<Binding extends ViewBinding> extends BaseActivity {
    public Binding binding;

    public abstract Binding createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Binding bind = createBinding();
        Intrinsics.checkNotNullParameter(bind, "<set-?>");
        this.binding = bind;
        setContentView(getBinding().getRoot());
        parseIntent();
        setupViews();
        initData();
    }

    @Override
    public String getPageName() {
        return "";
    }

    /**
     * Throws the uninitialized-property exception if read before onCreate stores the binding.
     */
    public final Binding getBinding() {
        Binding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void initData() {
    }

    /**
     * Overriding this without calling super skips both initView and initViews.
     */
    public void setupViews() {
        initView();
        initViews();
    }

    public void initView() {
    }

    public void initViews() {
    }
}
