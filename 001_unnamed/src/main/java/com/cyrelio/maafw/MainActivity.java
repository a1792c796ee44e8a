package com.cyrelio.maafw;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.overflow65537.maafw.punish.R;

import unnamed.ActivityCallback;
import unnamed.AutomationViewModel;
import unnamed.BaseActivity;
import unnamed.ComposeHostView;
import unnamed.ContextCallback;
import unnamed.FlowStates;
import unnamed.Dispatcher;
import unnamed.LayoutParamsHolder;
import unnamed.LazyFactory;
import unnamed.LazyInitializer;
import unnamed.LazyMode;
import kotlin.Lazy;
import unnamed.LifecycleUtil;
import unnamed.OptionCaseUtil;
import unnamed.Result;
import unnamed.ResultApi31;
import unnamed.SavedStateUtil;
import unnamed.SetupCallback;
import unnamed.StatusLambda;

public final class MainActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    public final Lazy lazyHolder;

    static {
        INITIAL_VALUE = 0;
    }

    public MainActivity() {
        Result reg = (Result) registry.provider;

        ContextCallback ctxCb = new ContextCallback(this);
        reg.register("androidx:appcompat", ctxCb);

        addContextListener(new SetupCallback(this));
        LazyInitializer initializer = new LazyInitializer(2, this);
        LazyMode mode = LazyMode.SYNCHRONIZED;
        this.lazyHolder = LazyFactory.create(mode, initializer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Result resultRegistry;
        // SDK 31 and above use the ResultApi31 variant. Either one is installed and given its
        // callback before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= 31) {
            resultRegistry = new ResultApi31(this);
        } else {
            resultRegistry = new Result(this);
        }

        resultRegistry.install();
        ActivityCallback activityCallback = new ActivityCallback(this);
        resultRegistry.setCallback(activityCallback);

        super.onCreate(savedInstanceState);
        StatusLambda lambda = new StatusLambda(7, this);
        Dispatcher dispatcher = new Dispatcher(362175295, lambda, true);

        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) contentView;
        // getChildAt(0) yields null when the content frame is empty. That case falls through to
        // creating a new host view.
        View contentChild = viewGroup.getChildAt(0);

        ComposeHostView existingView;
        if (contentChild instanceof ComposeHostView) {
            existingView = (ComposeHostView) contentChild;
        } else {
            existingView = null;
        }
        // An existing host view is reused and only given new content, so no second view is stacked
        // on top of it.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(dispatcher);
        } else {
            ComposeHostView hostView = new ComposeHostView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(dispatcher);

            Window window = getWindow();
            View decorView = window.getDecorView();

            // Each owner tag is set on the decor view only when none is found, so an owner already
            // present is never replaced. All three tags are in place before setContentView adds
            // the host view.
            Object treeLifecycle = LifecycleUtil.findLifecycleOwner(decorView);
            if (treeLifecycle == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            Object treeViewModel = OptionCaseUtil.findViewModelStoreOwner(decorView);
            if (treeViewModel == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            Object treeSaved = SavedStateUtil.findSavedStateRegistryOwner(decorView);
            if (treeSaved == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            setContentView(hostView, LayoutParamsHolder.defaultParams);
        }
    }

    /** Back at the front, the system permissions are read again: the user may have changed them meanwhile. */
    @Override
    protected void onResume() {
        super.onResume();
        org.koin.java.KoinJavaComponent.<unnamed.ConnectionManager>get(unnamed.ConnectionManager.class).refreshPermissions();
    }

    /** The folder picked in the system's picker is imported as the project. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FlowStates.PICK_PROJECT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            FlowStates.importPicked(this, (AutomationViewModel) lazyHolder.getValue(), data.getData());
        }
    }
}
