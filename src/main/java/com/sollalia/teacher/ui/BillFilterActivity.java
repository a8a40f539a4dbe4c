/*
 * Lets the user pick a bill filter, either as one month or as a day range, and hands it back to
 * the calling activity. The caller passes the current filter through startActivityForResult, and
 * init reads it back. initTimePicker builds two wheel pickers that draw into the same frame, one
 * with year and month wheels and one that adds a day wheel, and shows only the picker for the
 * active mode. Each scroll writes straight into chooseMonth, or into whichever of chooseDayStart
 * and chooseDayEnd the last-touched date field selects. The time view toggles the mode, and OK
 * checks the range before returning the result under the same extra keys.
 */
package com.sollalia.teacher.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;
import com.contrarywind.view.WheelView;
import com.lanlador.base.utils.AllUtils;

import java.util.Calendar;
import java.util.Date;

public class BillFilterActivity extends CustomActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.fl_time_picker)
    FrameLayout flTimePicker;
    @Bind(R.id.tv_time_month)
    TextView tvTimeMonth;
    @Bind(R.id.ll_by_month)
    LinearLayout llByMonth;
    @Bind(R.id.ll_by_day)
    LinearLayout llByDay;
    @Bind(R.id.tv_day_start)
    EditText tvDayStart;
    @Bind(R.id.tv_day_end)
    EditText tvDayEnd;

    /**
     * Year-month picker and year-month-day picker; both are built in initTimePicker into
     * flTimePicker, and only one is shown at a time.
     */
    TimePickerView timePickerMonth;
    TimePickerView timePickerDay;

    private boolean isFilterByMonth = true;//默认使用月份筛选
    /**
     * Current selections; the change listeners overwrite them on every scroll, not only on
     * confirm, and OK sends them back as they stand.
     */
    private Date chooseMonth;
    private Date chooseDayStart;
    private Date chooseDayEnd;

    /**
     * True after the start field was touched last and false after the end field; it decides which
     * date a day-wheel scroll updates.
     */
    private boolean isFilterStart = true;

    /**
     * Packs the current filter into the extras that init reads, then launches with request code
     * 1005. context must be an Activity, or the cast throws ClassCastException. Start and end are
     * sent even in month mode, but init ignores them there.
     */
    public static void startActivityForResult(Context context, Date month, boolean filterByMonth, Date start, Date end) {
        Intent intent = new Intent();
        intent.setClass(context, BillFilterActivity.class);
        intent.putExtra("ex_date_month", month);
        intent.putExtra("ex_date_start", start);
        intent.putExtra("ex_date_end", end);
        intent.putExtra("filter_by_month", filterByMonth);
        ((Activity) context).startActivityForResult(intent, 1005);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_filter);
        ButterKnife.bind(this);

        init();
        initTimePicker();
    }

    private void init() {
        tvOk.setVisibility(View.VISIBLE);

        // The month is read in both modes, for a switch to month mode without a scroll. In month
        // mode the start and end dates stay null.
        isFilterByMonth = getIntent().getBooleanExtra("filter_by_month", true);
        chooseMonth = (Date) getIntent().getSerializableExtra("ex_date_month");
        if (!isFilterByMonth) {
            chooseDayStart = (Date) getIntent().getSerializableExtra("ex_date_start");
            chooseDayEnd = (Date) getIntent().getSerializableExtra("ex_date_end");
        }

        // Setting the input type to TYPE_NULL around the forwarded touch lets the field take focus
        // without a keyboard opening, and the saved type is restored at once. Returning true
        // consumes the event, so the field's normal touch handling does not run a second time.
        tvDayStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int inType = tvDayStart.getInputType();    //保存
                tvDayStart.setInputType(InputType.TYPE_NULL);
                tvDayStart.onTouchEvent(motionEvent);
                tvDayStart.setInputType(inType);
                // Makes the start date the target of the next day-wheel scroll.
                isFilterStart = true;
                return true;
            }
        });
        tvDayEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int inType = tvDayEnd.getInputType();    //保存
                tvDayEnd.setInputType(InputType.TYPE_NULL);
                tvDayEnd.onTouchEvent(motionEvent);
                tvDayEnd.setInputType(inType);
                // Makes the end date the target of the next day-wheel scroll.
                isFilterStart = false;
                return true;
            }
        });

    }


    /**
     * Builds both pickers from one range and one starting date, then shows the picker for the
     * current mode. The starting date is the month in month mode and the range start in day mode,
     * so the wheels open on the filter the caller passed.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (isFilterByMonth) {
            selectedDate.setTime(chooseMonth);
        } else {
            selectedDate.setTime(chooseDayStart);
        }
        //系统时间前推5年
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date now = new Date();
        // 157680000000 ms is 1825 days of 24 hours, that is five 365-day years, so when the span
        // holds leap days the earliest selectable date falls one or two days after the same
        // calendar date five years back.
        long btime = now.getTime() - 157680000000l;
        Date bnow = new Date(btime);

        // The range ends at the current moment, so no future month or day can be chosen.
        startDate.setTime(bnow);
        endDate.setTime(now);

        //时间选择器 ，自定义布局
        timePickerMonth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Nothing happens on confirm; the selection is taken from the change listener below,
            // which fires on each scroll.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    // The custom layout is used as it is, and nothing inside it is wired up.
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Keeps the label and chooseMonth in step with the wheels after every
                        // change.
                        tvTimeMonth.setText(AllUtils.DateToString2(date));
                        chooseMonth = date;
                    }
                })
                .setDate(selectedDate)
                .setItemVisibleCount(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(0x27000000)
                .setTextColorCenter(0xd9000000)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(flTimePicker)
                .build();

        // Same setup as the month picker but with the day wheel on; it shares the decor frame, the
        // range and the starting date.
        timePickerDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // One wheel serves both ends of the range, so the touched field picks the
                        // target. For example, after the end field is tapped, scrolling to a day
                        // sets only chooseDayEnd and its text.
                        if (isFilterStart) {
                            tvDayStart.setText(AllUtils.DateToString4(date));
                            chooseDayStart = date;
                        } else {
                            tvDayEnd.setText(AllUtils.DateToString4(date));
                            chooseDayEnd = date;
                        }
                    }
                })
                .setDate(selectedDate)
                .setItemVisibleCount(3)
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(0x27000000)
                .setTextColorCenter(0xd9000000)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(flTimePicker)
                .build();

        // show(null, false) puts the picker into its decor frame without animation; the picker for
        // the other mode stays hidden until the mode is toggled.
        if (isFilterByMonth) {
            timePickerMonth.show(null, false);
            tvTimeMonth.setText(AllUtils.DateToString2(chooseMonth));
            llByMonth.setVisibility(View.VISIBLE);
            llByDay.setVisibility(View.GONE);
        } else {
            timePickerDay.show(null, false);
            tvDayStart.setText(AllUtils.DateToString4(chooseDayStart));
            // Focusing the start field matches the initial true of isFilterStart, so the first
            // scroll goes to the start date.
            tvDayStart.requestFocus();
            tvDayEnd.setText(AllUtils.DateToString4(chooseDayEnd));
            llByMonth.setVisibility(View.GONE);
            llByDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the three ids wired by the binder; any other id matches no case and does nothing.
     */
    @OnClick({R.id.btn_back, R.id.tv_ok, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.time:
                // The label shows the mode a tap switches to, not the current one. The day dates
                // may still be null after switching, until the wheel is scrolled.
                if (isFilterByMonth) {
                    time.setText(R.string.select_by_month);
                    isFilterByMonth = false;
                    timePickerDay.show(null, false);
                    timePickerMonth.dismissImmediately();
                    llByMonth.setVisibility(View.GONE);
                    llByDay.setVisibility(View.VISIBLE);
                } else {
                    time.setText(R.string.by_day);
                    isFilterByMonth = true;
                    timePickerMonth.show(null, false);
                    timePickerDay.dismissImmediately();
                    llByMonth.setVisibility(View.VISIBLE);
                    llByDay.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.putExtra("filter_by_month", isFilterByMonth);
                // Month mode returns only the month; day mode returns both dates, and it is
                // refused with a toast while either date is null or the start is after the end,
                // which leaves the screen open.
                if (isFilterByMonth) {
                    intent.putExtra("ex_date_month", chooseMonth);
                } else {
                    intent.putExtra("ex_date_start", chooseDayStart);
                    intent.putExtra("ex_date_end", chooseDayEnd);
                    // The extras are already in the intent, but returning here discards it, so
                    // nothing reaches the caller until the range passes.
                    if (chooseDayStart == null) {
                        showToast(getString(R.string.choose_right_time));
                        return;
                    }
                    // A start equal to the end passes, because after is strict.
                    if (chooseDayEnd == null || chooseDayStart.after(chooseDayEnd)) {
                        showToast(getString(R.string.choose_right_time));
                        return;
                    }
                }
                // RESULT_OK with the filter extras goes to the caller's onActivityResult for
                // request 1005.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Finishes on release of the back key without setting a result, so the caller sees a cancel,
     * just as with btn_back.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }
}
