/*
 * Delays a fragment's data load until its view is built and it has been marked visible, then calls
 * the subclass's lazyLoad. onCreateView inflates the layout id returned by setContentView, binds
 * views with ButterKnife, runs init and checks the load condition. setUserVisibleHint records
 * visibility and checks again, so whichever of the two comes last starts the load.
 * onActivityCreated forces the hint to true, so a fragment outside a pager still loads once its
 * view exists. Setting isLoadOver to true blocks any further load.
 */
package com.sollalia.teacher.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class LazyFragment extends BaseFragment{

    private static final String TAG="LazyloadFragment";

    protected View rootView;
    private boolean isInitView = false;
    public boolean isVisible = false;
    public boolean isLoadOver=false;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onActivityCreated: ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ****************" );
        rootView = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, rootView);
        init(savedInstanceState);
        isInitView = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: ****************2:"+isVisibleToUser );
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;

        }
    }

    /**
     * Both flags are cleared after loading, so hiding and re-showing without a new view does not
     * reload; only a fresh onCreateView plus a new true hint can fire lazyLoad again.
     */
    private void isCanLoadData() {
        Log.e(TAG, "isCanLoadData: ****************"+isInitView+"55555555"+isVisible );
        if (isInitView && isVisible && !isLoadOver) {
            lazyLoad();
            isInitView = false;

            isVisible = false;
        }
    }
    /**@return 返回layoutId*/
    protected abstract int setContentView();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    protected abstract void lazyLoad();

}
