/*
 * Drives the settings screen: onCreate binds the views, shows the cache size and app version, and
 * creates a VersionPresenter, after which taps reach onViewClicked and are dispatched by view id.
 * Clearing the cache and logging out each go through a confirmation dialog first. A version check
 * returns through showVersion or showError. When a newer version is offered, showNoticeDialog
 * saves its download URL in updateUrl, and startDownLoad reads it either at once or later from
 * onRequestPermissionsResult once storage access is granted.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;
import com.sollalia.teacher.bean.VersionBean;
import com.sollalia.teacher.manager.UpdateManager;
import com.sollalia.teacher.mvp.version.VersionContract;
import com.sollalia.teacher.mvp.version.VersionPresenter;
import com.sollalia.teacher.utils.DataCleanManager;
import com.sollalia.teacher.utils.MyUtils;
import com.lanlador.base.utils.AllUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;

/**
 * 设置
 */
public class SettingActivity extends CustomActivity implements VersionContract.IVersionView {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise this storage request.
     */
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Order matters: onRequestPermissionsResult decides on grantResults[0], which is the READ
     * entry listed first here.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.ll_check_new_version)
    LinearLayout llVersion;
    @Bind(R.id.login_out)
    TextView loginOut;
    @Bind(R.id.clear)
    TextView clear;
    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;

    private VersionPresenter mPresenter;
    private String updateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView and before the lines below, which read the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting);
        // A failure while measuring the cache is only logged, so the screen still opens, with the
        // label keeping its layout text.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            clear.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown as V followed by whatever MyUtils.getVersionCode returns.
        version.setText("V" + MyUtils.getVersionCode(this));
        // The presenter gets this activity as its view, so it calls showVersion or showError back
        // when getNewVersion completes.
        mPresenter = new VersionPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_about_us, R.id.ll_suggest, R.id.ll_clear_cache, R.id.ll_check_new_version, R.id.login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.ll_suggest:
                openActivity(SuggestionActivity.class);
                break;
            case R.id.ll_clear_cache:
                showClearCacheTip();

                break;
            case R.id.ll_check_new_version:
                mPresenter.getNewVersion();
                break;
            case R.id.login_out:
                // A null or empty token means no logged-in user, so there is nothing to log out of
                // and the user is sent to login instead.
                String token = getToken();
                if (TextUtils.isEmpty(token)) {
                    showToast(getString(R.string.login_first));
                    toLoginActivity();
                } else
                    showLogoutTip();
                break;
        }
    }


    private void showClearCacheTip() {
        new QMUIDialog.MessageDialogBuilder(mActivity).setTitle(R.string.tip).setMessage(R.string.sure_clear_cache)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.confirm, QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // On success the label is set to 0.0M directly rather than measuring the
                        // cache again; on failure it keeps the old size.
                        boolean isSuccess = DataCleanManager.clearAllCache(SettingActivity.this);
                        if (isSuccess) {
                            clear.setText("0.0M");
                            showToast(getString(R.string.cache_cleared));
                        } else
                            showToast(getString(R.string.fail_clear_cache));
                        dialog.dismiss();
                    }
                })

                .create(mCurrentDialogStyle).show();
    }

    private void showLogoutTip() {
        new QMUIDialog.MessageDialogBuilder(mActivity).setTitle(R.string.tip).setMessage(R.string.sure_login_out)
                .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(R.string.confirm, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Clears stored data through the inherited clearCache, then broadcasts the
                        // logout action to whatever receivers are registered for it; this activity
                        // does not finish itself here.
                        clearCache(mActivity);
                        Intent intent = new Intent("com.sollalia.logout");
                        sendBroadcast(intent);
                        dialog.dismiss();
                    }
                })

                .create(mCurrentDialogStyle).show();
    }

    @Override
    public void showNetFailed(String msg) {

    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // A null bean means there is no version to offer, and it is reported as already up to
        // date.
        if (versionBean == null) {
            showToast(getString(R.string.already_latest_version));
            return;
        }
        // Opens the update dialog only when AllUtils.compareVersion returns true for the server
        // version against the local one; any other result is treated as current.
        boolean isNewVersion = AllUtils.compareVersion(versionBean.getVersion(), MyUtils.getVersionCode(this));
        if (isNewVersion) {
            showNoticeDialog(versionBean);
        } else
            showToast(getString(R.string.already_latest_version));

    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    public void showNoticeDialog(VersionBean bean) {
        // Kept in a field because the download may start only in the later permission callback,
        // which has no access to bean.
        updateUrl = bean.getUrl();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.new_version) + bean.getVersion());
        builder.setMessage(getString(R.string.find_new_version) + bean.getVersion() + getString(R.string.update_now_));
        builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Both read and write storage must already be granted to download at once. If
                // either is missing, both are requested and the download resumes in
                // onRequestPermissionsResult.
                int permission = ActivityCompat.checkSelfPermission(SettingActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permission2 = ActivityCompat.checkSelfPermission(SettingActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                // 下载最新的安装包
                if (permission == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
                    startDownLoad();
                } else
                    ActivityCompat.requestPermissions(SettingActivity.this, PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
            }
        });
        builder.setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void startDownLoad() {
        UpdateManager updateManager = new UpdateManager(SettingActivity.this);
        // UpdateManager takes the download target from this map: a fixed file name under name and
        // the URL saved by showNoticeDialog under url.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "CMTeacher.apk");
        map.put("url", updateUrl);
        updateManager.setHashMap(map);
        updateManager.showDownloadDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass. An empty grantResults, as when the
        // request is interrupted, falls to the failure toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownLoad();
            } else {
                showToast(getString(R.string.perssion_fail));
            }
        }
    }
}
