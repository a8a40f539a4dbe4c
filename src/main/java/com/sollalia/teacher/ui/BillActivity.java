/*
 * Loads bill statistics through BillPresenter and shows the sale count, the total price and
 * per-course rows in a list. The filter is kept in fields: retry() turns it into a BillRequest,
 * the filter button passes it to BillFilterActivity, and onActivityResult stores the new choice
 * and calls retry() again. The presenter answers through showBills, showError or showNetFailed,
 * and each of them sets the loading state of the list area. initStateView runs before the first
 * retry(), which starts in the loading state.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.BillAdapter;
import com.sollalia.teacher.base.StateViewActivity;
import com.sollalia.teacher.bean.BillRequest;
import com.sollalia.teacher.bean.BillResponse;
import com.sollalia.teacher.mvp.bill.BillContract;
import com.sollalia.teacher.mvp.bill.BillPresenter;
import com.sollalia.teacher.utils.RootUtils;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.lanlador.base.utils.AllUtils;
import com.lanlador.base.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sales totals and per-course rows for one month (the current one at first) or a day range chosen
 * in BillFilterActivity.
 */
public class BillActivity extends StateViewActivity implements BillContract.IBillView {
    private TextView tvTimeMonth;
    private TextView saleCount;
    private TextView totalPrice;
    private RecyclerView rvBills;
    private BillAdapter adapter;
    private BillPresenter mPresenter;
    /**
     * The same list object is handed to the adapter; showBills clears and refills it instead of
     * assigning a new list, then notifies the adapter.
     */
    private List<BillResponse.ListBean> list = new ArrayList<>();
    /**
     * Chooses which fields retry() reads: month when true, dayStart and dayEnd when false.
     */
    private boolean isFilterByMonth = true;
    /**
     * Starts as the current date, so the first load asks for the current month.
     */
    private Date month = new Date();
    /**
     * Null until a day range comes back from the filter screen; it is only read while
     * isFilterByMonth is false.
     */
    private Date dayStart;
    private Date dayEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        tvTimeMonth = findViewById(R.id.tv_time_month);
        saleCount = findViewById(R.id.sale_count);
        totalPrice = findViewById(R.id.total_price);
        rvBills = findViewById(R.id.rv_bills);
        rvBills.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BillAdapter(this, list, null);
        rvBills.setAdapter(adapter);
        mPresenter = new BillPresenter(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole current filter, so the filter screen can start from it; the
                // answer arrives in onActivityResult.
                BillFilterActivity.startActivityForResult(mActivity, month, isFilterByMonth, dayStart, dayEnd);
            }
        });
        initStateView();
        retry();
    }

    protected void initStateView() {
        // Both network errors and other errors offer a retry that reruns the request with the
        // current filter.
        loadingController = new LoadingController.Builder(mActivity, getRecyclerView())
                .setErrorMessage(getString(R.string.load_fail)).setErrorImageResoruce(R.mipmap.load_failed)
                .setEmptyViewImageResource(R.mipmap.no_data2).setEmptyMessage(getString(R.string.none_bills))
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
        return rvBills;
    }

    /**
     * Asks for the bills of the chosen month or day range.
     */
    @Override
    protected void retry() {
        // The loading state comes first, so the list area shows progress until the presenter
        // answers.
        refreshState(LOADING, "");
        BillRequest request = new BillRequest();
        if (isFilterByMonth) {
            request.setMonth(AllUtils.DateToString2(month));
            // The header shows exactly the strings sent in the request: the month alone, or the
            // start and end dates joined by " ~ ".
            tvTimeMonth.setText(request.getMonth());
        } else {
            request.setStartDate(AllUtils.DateToString4(dayStart));
            request.setEndDate(AllUtils.DateToString4(dayEnd));
            tvTimeMonth.setText(request.getStartDate() + " ~ " + request.getEndDate());
        }
        mPresenter.getBills(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen or any other request code leaves the filter unchanged and
        // triggers no reload.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            // A missing flag counts as a month filter.
            isFilterByMonth = data.getBooleanExtra("filter_by_month", true);
            if (isFilterByMonth) {
                // Only the fields of the chosen mode are replaced, so the other mode's dates stay
                // as they were for the next visit to the filter screen.
                month = (Date) data.getSerializableExtra("ex_date_month");
            } else {
                dayStart = (Date) data.getSerializableExtra("ex_date_start");
                dayEnd = (Date) data.getSerializableExtra("ex_date_end");
            }
            retry();
        }
    }

    @Override
    public void showBills(BillResponse bills) {
        saleCount.setText(getString(R.string.jiaoyi_count) + bills.getTotalSellCountTotal());
        // The total is taken in RMB when the device language is Chinese and in USD otherwise,
        // turned into a string, and formatted by priceCheck1.
        totalPrice.setText(RootUtils.priceCheck1((LanguageUtils.isChinese() ? bills.getTotalSellMoneyRMB() : bills.getTotalSellMoneyUSD()) + ""));
        list.clear();
        list.addAll(bills.getStatisticsOrderItems().getList());
        adapter.notifyDataSetChanged();
        // An empty result shows the empty view with the no-bills message instead of a blank list.
        refreshState(list.isEmpty() ? EMPTY : NORMAL, "");
    }

    @Override
    public void showError(String message) {
        refreshState(ERROR, message);
    }

    @Override
    public void showNetFailed(String message) {
        refreshState(NETWORK_ERROR, message);
    }
}
