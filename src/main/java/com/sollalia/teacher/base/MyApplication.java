/*
 * Stores the running Application in a static field. In onCreate it gets the TICManager singleton
 * and initializes it with this context and GlobalField.SDKAPPID. Both getters return null before
 * onCreate has run.
 */
package com.sollalia.teacher.base;

import android.app.Application;

import com.sollalia.teacher.tic.core.TICManager;

public class MyApplication extends Application {
    private static MyApplication instance;
    private TICManager mTicManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mTicManager = TICManager.getInstance();
        mTicManager.init(this, GlobalField.SDKAPPID);
    }

    public TICManager getTICManager() {
        return mTicManager;
    }
}
