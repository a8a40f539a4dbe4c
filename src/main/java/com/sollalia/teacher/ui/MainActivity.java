/*
 * Home screen that shows live courses in a RecyclerView, filled by MyCourseLivePresenter, and the
 * user's own courses in a GridView, filled by MyCourseListPresenter. The loading, empty and error
 * overlay is attached to the grid. Presenters hold this activity as their view and push results
 * back through showCourses, showCourseLists, showVersion and the error callbacks. Tapping a live
 * course checks the PERMISSIONS set before createChannel. An update offered by showVersion
 * downloads the APK once storage permission is granted, either at once or after the system
 * permission prompt returns in onRequestPermissionsResult.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.CourseAdapter;
import com.sollalia.teacher.adapter.MyCourseAdapter;
import com.sollalia.teacher.base.StateViewActivity;
import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.bean.VersionBean;
import com.sollalia.teacher.manager.UpdateManager;
import com.sollalia.teacher.mvp.courselist.MyCourseListContract;
import com.sollalia.teacher.mvp.courselist.MyCourseListPresenter;
import com.sollalia.teacher.mvp.live.MyCourseLiveContract;
import com.sollalia.teacher.mvp.live.MyCourseLivePresenter;
import com.sollalia.teacher.mvp.version.VersionContract;
import com.sollalia.teacher.mvp.version.VersionPresenter;
import com.sollalia.teacher.utils.MyUtils;
import com.sollalia.teacher.utils.PermissionsUtils;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.lanlador.base.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three view contracts so that all three presenters can deliver results to this one
 * activity.
 */
public class MainActivity extends StateViewActivity implements VersionContract.IVersionView, MyCourseLiveContract.IMyCourseLiveView, MyCourseListContract.IMyCourseListView {

    private static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Backing list shared with mAdapter; showCourses replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    private List<MyLiveCourse> lists = new ArrayList<>();
    private CourseAdapter mAdapter;
    @Bind(R.id.rv_tolive)
    RecyclerView mRecyclerView;
    private VersionPresenter mPresenter;
    private MyCourseLivePresenter myPresenter;
    private MyCourseListPresenter lPresenter;
    /**
     * idRoom and courseId are written by the live-course callback before the permission check, so
     * they hold the last course tapped.
     */
    private String idRoom = "";
    private String courseId = "";
    private MyCourseAdapter myAdapter;
    @Bind(R.id.grid_my_course)
    GridView gridMyCourse;
    /**
     * Backing list shared with myAdapter and refilled in place by showCourseLists.
     */
    private List<MyCourse> myList = new ArrayList<>();


    /**
     * Set by showNoticeDialog and read by startDownLoad, so the URL survives the round trip
     * through the permission prompt.
     */
    private String updateUrl; // 更新链接
    //指定权限
    private static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Matched in onRequestPermissionsResult to resume the APK download after the storage prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1; // 请求码
    /**
     * 动态申请权限请求码
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    /**
     * checkPermission requires all of these together before a live course is entered.
     */
    private static final String[] PERMISSIONS = new String[]{
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WAKE_LOCK,
        Manifest.permission.BLUETOOTH,
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must happen first, because initStateView and initView both read gridMyCourse and
        // mRecyclerView.
        ButterKnife.bind(this);
        initStateView();
        initView();

    }

    private void initStateView() {
        // The overlay wraps getRecyclerView(), which returns the grid, so loading, empty and error
        // states cover only the my-course grid. Both retry buttons reload that list through
        // retry().
        loadingController = new LoadingController.Builder(this, getRecyclerView())
            .setErrorMessage(getString(R.string.load_fail))
            .setErrorImageResoruce(R.mipmap.load_failed)
            .setEmptyViewImageResource(R.mipmap.no_data2)
            .setEmptyMessage(getString(R.string.none_lives))
            .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                @Override
                public void onClick() {
                    MainActivity.this.retry();
                }
            })
            .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                @Override
                public void onClick() {
                    MainActivity.this.retry();
                }
            })
            .build();
    }
    @Override
    protected View getRecyclerView() {
        return gridMyCourse;
    }
    @Override
    protected void retry() {
        // Retry reloads only the course list; the live-course request is not repeated.
        lPresenter.getCourses();
    }
    private void initView() {
        myPresenter = new MyCourseLivePresenter(this);
        mPresenter = new VersionPresenter(this);
        lPresenter = new MyCourseListPresenter(this);
        myPresenter.getCourses("");
        // LOADING is set before the list request so the grid shows loading until showCourseLists
        // or showNetFailed changes the state.
        refreshState(LOADING, "");
        lPresenter.getCourses();
        // The callback records room and course id. When every permission in PERMISSIONS is granted
        // it calls createChannel at once; otherwise it asks through PermissionsUtils with
        // permissionsResult.
        mAdapter = new CourseAdapter(this, lists, new CourseAdapter.Callback() {
            @Override
            public void toLive(String name, String courseId, String roomId) {
                idRoom = roomId;
                MainActivity.this.courseId = courseId;
                if (checkPermission()) {
                    createChannel(roomId);
                } else {
                    requestPermissions();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        myAdapter = new MyCourseAdapter(this, myList, new MyCourseAdapter.CallBack() {
            @Override
            public void toCourse(MyCourse course) {
                // The tapped MyCourse is passed to CourseDetailActivity under the key courseData.
                Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                intent.putExtra("courseData", course);
                startActivity(intent);
            }
        });
        gridMyCourse.setAdapter(myAdapter);

    }
    private void requestPermissions() {
        PermissionsUtils.getInstance().chekPermissions(this, PERMISSIONS, permissionsResult);
    }
    private boolean checkPermission() {
        return PermissionsUtils.getInstance().checkPermission(this, PERMISSIONS);
    }
    private void createChannel(String roomId) {
    }

    @Override
    public void showCourses(List<MyLiveCourse> list) {
        // Clearing and refilling keeps the list object the adapter holds; notifyDataSetChanged
        // then redraws all rows.
        lists.clear();
        lists.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // Errors only show a toast; the overlay state is left as it was.
        showToast(message);
    }

    @Override
    public void showNetFailed(String message) {
        // Switches the grid overlay to NETWORK_ERROR, whose retry button calls retry().
        refreshState(NETWORK_ERROR, "");
    }

    /**
     * Bound to both the settings icon and the live list, but only the settings icon id opens a
     * screen; a click on the RecyclerView itself does nothing here.
     */
    @OnClick({R.id.iv_setting, R.id.rv_tolive})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_setting){
            openActivity(SettingActivity.class);
        }
    }

    @Override
    public void showVersion(VersionBean bean) {
        // A null bean means no update information, so no dialog is shown.
        if (bean == null) {
            return;
        }
        // The dialog appears only when compareVersion returns true for the server version against
        // this app's version code.
        if (AllUtils.compareVersion(bean.getVersion(), MyUtils.getVersionCode(this))) {
            showNoticeDialog(bean);
        }
    }
    /**
     * 更新提示对话框
     */
    public void showNoticeDialog(VersionBean bean) {
        updateUrl = bean.getUrl();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.new_version)+bean.getVersion());
        builder.setMessage(getString(R.string.find_new_version)+bean.getVersion()+getString(R.string.update_now_));
        builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //验证是否许可权限
                int permission = ActivityCompat.checkSelfPermission(MainActivity
                    .this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE);
                int permission2 = ActivityCompat.checkSelfPermission(MainActivity
                    .this, Manifest.permission
                    .READ_EXTERNAL_STORAGE);

                // Both read and write storage must be granted. If either is missing, both are
                // requested and the download waits for onRequestPermissionsResult.
                if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                    //没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
                    ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    startDownLoad();
                }
            }
        });
        builder.setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog noticeDialog = builder.create();
        noticeDialog.show();
    }

    /**
     * 开始下载
     */
    private void startDownLoad() {
        // UpdateManager receives the file name CMTeacher.apk and the saved updateUrl in a map
        // under the keys name and url, then shows its download dialog.
        UpdateManager updateManager = new UpdateManager(this);
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("name","CMTeacher.apk");
        hashMap.put("url",updateUrl);
        updateManager.setHashMap(hashMap);
        updateManager.showDownloadDialog();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only the first result, read storage, is checked. An empty array, as from a
                // cancelled prompt, counts as a denial and shows the failure toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownLoad();
                } else {
                    showToast(getString(R.string.perssion_fail));
                }
                break;
            default:
                break;

        }
    }
    /**
     * Callback handed to chekPermissions by requestPermissions for the live-course permission set.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
        }

        @Override
        public void forbitPermissons() {
        }
    };

    @Override
    public void showCourseLists(PageResult<MyCourse> result) {
        // The state is first set to NORMAL and then overridden with EMPTY if the page has no
        // items. For example, 0 courses ends in EMPTY, and 3 courses stays NORMAL with 3 grid
        // cells.
        refreshState(NORMAL, "");

        myList.clear();
        myList.addAll(result.getList());
        if (myList.isEmpty()) {
            refreshState(EMPTY, "");
        }
        myAdapter.notifyDataSetChanged();

    }
}
