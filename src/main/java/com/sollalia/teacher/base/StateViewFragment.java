/*
 * Joins lazy loading with the state-view switching of the activity base. onCreateView inflates the
 * layout from setContentView, binds ButterKnife, then calls initStateView, then init, then the
 * load check. The check calls lazyLoad once the view exists and the fragment is marked visible.
 * onActivityCreated runs after onCreateView and marks the fragment visible, so the load normally
 * starts there. refreshState dereferences loadingController, so it must be assigned before the
 * first state change; initStateView is the first subclass hook called. Error pages appear only
 * before the first NORMAL result and toasts afterwards.
 */
package com.sollalia.teacher.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sollalia.teacher.weight.loading.LoadingController;

public abstract class StateViewFragment extends BaseFragment {

    private static final String TAG = StateViewFragment.class.getName();
    public LoadingController loadingController;
    public static final int NETWORK_ERROR = 0;
    public static final int ERROR = 1;
    public static final int EMPTY = 2;
    public static final int NORMAL = 3;
    public static final int BUILDING = 4;
    public static final int LOADING = 5;
    protected View rootView;
    private boolean isInitView = false;
    public boolean isVisible = false;
    public boolean isLoadOver = false;

    /**
     * Set only by the NORMAL case and never reset in this class, so once content has shown, errors
     * stay toasts for this instance.
     */
    protected boolean hasLoadedData = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Done before super so a fragment never given a visibility hint by a pager still passes
        // the load check.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, rootView);
        initStateView();
        init();
        isInitView = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return rootView;
    }

    protected abstract int setContentView();

    protected abstract void retry();

    protected abstract void init();

    protected abstract void lazyLoad();

    protected abstract View getRecyclerView();

    protected abstract void initStateView();

    /**
     * Example: a LOADING, ERROR sequence before any data shows the spinner and then the error
     * page. The same sequence after NORMAL shows nothing for LOADING and then a toast of messag.
     * EMPTY and BUILDING always switch the view, whatever hasLoadedData is.
     */
    protected void refreshState(int targetState, String messag) {
        switch (targetState) {
            case NETWORK_ERROR:
                Log.e(TAG, "refreshState: ================NETWORK_ERROR");
                if (!hasLoadedData) {
                    loadingController.showNetworkError();
                } else {
                    showToast(messag);
                }
                break;
            case ERROR:
                Log.e(TAG, "refreshState: ================ERROR");
                if (!hasLoadedData) {
                    loadingController.showError();
                } else {
                    showToast(messag);
                }
                break;
            case EMPTY:
                Log.e(TAG, "refreshState: ================EMPTY");
                loadingController.showEmpty();
                break;
            case NORMAL:
                Log.e(TAG, "refreshState: ================NORMAL");
                hasLoadedData = true;
                loadingController.showNormal();
                break;
            case BUILDING:
                Log.e(TAG, "refreshState: ================BUILDING");
                loadingController.showBuilding();
                break;
            case LOADING:
                Log.e(TAG, "refreshState: ================LOADING");
                if (!hasLoadedData) {
                    loadingController.showLoading();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A false hint only clears isVisible and leaves isInitView alone, so a later true hint can
     * still load if the view was built but not yet loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;

        }
    }

    /**
     * Clearing both flags makes this fire at most once per view creation; a repeat load needs
     * onCreateView to run again and then a true hint.
     */
    private void isCanLoadData() {
        if (isInitView && isVisible && !isLoadOver) {
            lazyLoad();
            isInitView = false;
            isVisible = false;
        }
    }

    /**
     * Uses ERROR rather than NETWORK_ERROR, so before the first NORMAL state the generic error
     * view is shown.
     */
    public void showNetError(String message) {
        refreshState(ERROR, message);
    }
}
