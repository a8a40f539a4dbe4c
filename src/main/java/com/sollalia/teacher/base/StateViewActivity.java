/*
 * Base activity that locks portrait orientation, gives the status bar a white background with dark
 * icons, and maps six integer state codes onto a LoadingController. Before the first NORMAL state,
 * errors replace the screen with a full error page. After it, errors become toasts and LOADING is
 * ignored, so content already shown stays visible. Subclasses must assign loadingController before
 * refreshState runs.
 */
package com.sollalia.teacher.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.sollalia.teacher.R;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.gyf.immersionbar.ImmersionBar;

public abstract class StateViewActivity extends CustomActivity {
    public LoadingController loadingController;
    public static final int NETWORK_ERROR = 0;
    public static final int ERROR = 1;
    public static final int EMPTY = 2;
    public static final int NORMAL = 3;
    public static final int BUILDING = 4;
    public static final int LOADING = 5;

    protected boolean hasLoadedData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * For example, LOADING, then NORMAL, then NETWORK_ERROR shows the spinner, then the content,
     * then a toast of messag instead of the network page. Codes outside 0 to 5 do nothing.
     */
    protected void refreshState(int targetState, String messag) {
        switch (targetState) {
            case NETWORK_ERROR:
                if (!hasLoadedData) {
                    loadingController.showNetworkError();
                } else {
                    showToast(messag);
                }
                break;
            case ERROR:
                if (!hasLoadedData) {
                    loadingController.showError();
                } else {
                    showToast(messag);
                }
                break;
            case EMPTY:
                loadingController.showEmpty();
                break;
            case NORMAL:
                hasLoadedData = true;
                loadingController.showNormal();
                break;
            case BUILDING:
                loadingController.showBuilding();
                break;
            case LOADING:
                if (!hasLoadedData) {
                    loadingController.showLoading();
                }
                break;
        }
    }

    protected abstract void retry();


    protected abstract View getRecyclerView();


    /**
     * Sends ERROR, not NETWORK_ERROR, so before the first load the generic error view appears.
     */
    public void showNetError(String message){
        refreshState(ERROR,message);
    }

}
