/*
 * Base for dialog fragments whose subclasses supply the layout, the window style and their own
 * setup. onCreate makes the preference manager, onCreateView inflates the layout and binds
 * annotated views, and onViewCreated then looks up the shared list and state views when isRecycler
 * is true before handing over to initializeComponents. onResume sizes the dialog window, either
 * wrapping its content on a transparent background or filling the screen, and onDestroyView
 * releases the view binding.
 */
package com.quarolix.wadapplication.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.data.pref.SharedPrefManager;

public abstract class BaseDialog extends DialogFragment {
    protected SharedPrefManager mSharedPrefManager;


    protected SwipeRefreshLayout swipeRefresh;
    protected RelativeLayout layProgress;
    protected ProgressWheel progressWheel;
    protected RelativeLayout layNoInternet;
    protected ImageView ivNoInternet;
    protected RelativeLayout layNoItem;
    protected ImageView ivNoItem;
    protected TextView tvNoContent;
    protected RecyclerView rvRecycle;


    /**
     * Binding made in onCreateView and released in onDestroyView, so it only refers to live views
     * between those two calls.
     */
    Unbinder unbinder;

    protected abstract int getLayoutResource();

    /**
     * True gives a wrap-content window with a transparent background in onResume; false gives a
     * window sized to match its parent.
     */
    protected abstract boolean isCustom();

    protected abstract void initializeComponents(View view, Bundle savedInstanceState);

    /**
     * When true, the layout is expected to hold the swipe_refresh, progress, empty-state and
     * rv_recycle ids; any id it lacks leaves the matching field null.
     */
    protected abstract boolean isRecycler();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binding to this instance fills the annotated fields of the concrete subclass from the
        // inflated view.
        unbinder = ButterKnife.bind(BaseDialog.this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPrefManager = new SharedPrefManager(getActivity());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Done before initializeComponents so subclass setup can already use the list and state
        // fields.
        if (isRecycler()) {
            ConfigRecycle(view);
        }

        initializeComponents(view, savedInstanceState);
    }

    private void ConfigRecycle(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        layProgress = view.findViewById(R.id.lay_progress);
        progressWheel = view.findViewById(R.id.progress_wheel);
        layNoInternet = view.findViewById(R.id.lay_no_internet);
        ivNoInternet = view.findViewById(R.id.iv_no_internet);
        layNoItem = view.findViewById(R.id.lay_no_item);
        ivNoItem = view.findViewById(R.id.iv_no_item);
        tvNoContent = view.findViewById(R.id.tv_no_content);
        rvRecycle = view.findViewById(R.id.rv_recycle);
    }


    @Override
    public void onResume() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        if (isCustom()) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_2);
            // A transparent background lets only the laid-out content show around the wrap-content
            // window.
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_2);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; afterwards the bound view fields no longer refer to the
        // destroyed view.
        unbinder.unbind();
    }

}
