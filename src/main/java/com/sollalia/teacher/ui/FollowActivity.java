/*
 * Shows a paged list of the user's follows with pull-to-refresh and load-more, and opens a
 * one-to-one chat when a row asks for it. getFollowsByNet keeps pageNum in step with each request
 * and FollowPresenter answers through showFollows, showError or showNetFailed. showFollows reads
 * pageNum to decide whether to replace or append the rows and which refresh animation to stop. The
 * loading controller wraps the whole refresh layout to show the loading, empty and error states.
 */
package com.sollalia.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.FollowAdapter;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.base.StateViewActivity;
import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.bean.PageParam;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.mvp.follow.FollowContract;
import com.sollalia.teacher.mvp.follow.FollowPresenter;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends StateViewActivity implements FollowContract.IFollowView {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_follows)
    RecyclerView rvFollows;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FollowAdapter adapter;
    private FollowPresenter mPresenter;
    private List<FollowBean> list = new ArrayList<>();
    /**
     * Page the latest request asked for, starting at 1; showFollows reads it to tell a first page
     * from a later one.
     */
    private int pageNum = 1;
    public static final int REQUEST_CODE = 1005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        initStateView();
        init();
        initRefresh();
    }

    private void init(){
        mPresenter = new FollowPresenter(this);
        refreshState(LOADING, "");
        getFollowsByNet(true);
        rvFollows.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares list with this activity, so showFollows changes rows in place and
        // only has to notify.
        adapter = new FollowAdapter(this, list, new FollowAdapter.Callback() {
            @Override
            public void toChat(String targetId) {
                // Opens a C2C conversation with the id the row passes up.
                ChatActivity.start(mActivity, TIMConversationType.C2C, targetId);
            }
        });
        rvFollows.setAdapter(adapter);
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getFollowsByNet(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getFollowsByNet(false);
            }
        });
    }

    /**
     * A refresh asks for page 1 and each load-more asks for one page more, so a refresh followed
     * by two load-mores requests pages 1, 2 and 3, each of GlobalField.PAGE_SIZE rows.
     */
    private void getFollowsByNet(boolean isRefresh){
        if (isRefresh){
            pageNum = 1;
        }else {
            pageNum++;
        }
        PageParam pageParam = new PageParam();
        pageParam.setPageNum(pageNum);
        pageParam.setPageSize(GlobalField.PAGE_SIZE);
        mPresenter.getFollows(pageParam);
    }

    protected void initStateView() {
        loadingController = new LoadingController.Builder(mActivity, getRecyclerView())
                .setErrorMessage(getString(R.string.load_fail)).setErrorImageResoruce(R.mipmap.load_failed)
                .setEmptyViewImageResource(R.mipmap.no_data2).setEmptyMessage(getString(R.string.none_follows))
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        retry();
                    }
                })
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        retry();
                    }
                })
                .build();
    }

    @Override
    protected View getRecyclerView() {
        // The state views wrap the whole refresh layout rather than the list alone.
        return refreshLayout;
    }

    @Override
    protected void retry() {
        // Retrying always starts over from page 1.
        refreshState(LOADING, "");
        getFollowsByNet(true);
    }

    @OnClick({R.id.btn_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_title:
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Both animations are stopped because the failed request may have come from either a
        // refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshState(ERROR, errorMsg);
    }

    @Override
    public void showNetFailed(String text) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshState(NETWORK_ERROR, text);
    }

    @Override
    public void showFollows(PageResult<FollowBean> followBean) {
        if (pageNum == 1){
            // A first page replaces the old rows, so a refresh never leaves earlier pages in the
            // list.
            list.clear();
            refreshLayout.finishRefresh();
            // An empty first page ends on EMPTY and returns early.
            if (followBean.getList().size() == 0){
                refreshState(EMPTY, "");
                return;
            }
        }else {
            refreshLayout.finishLoadMore();
        }
        list.addAll(followBean.getList());
        adapter.notifyDataSetChanged();
        // The last page turns off load-more; a later refresh whose page is not the last turns it
        // back on.
        if (!followBean.isIsLastPage()){
            refreshLayout.setNoMoreData(false);
        }else {
            refreshLayout.setNoMoreData(true);
        }
        // Every page that gets this far ends on NORMAL, which replaces an earlier EMPTY or error
        // state.
        refreshState(NORMAL, "");
    }
}
