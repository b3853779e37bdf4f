package com.velvivo.dtmednet.mvp.view.custom.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velvivo.dtmednet.R;

import java.util.Calendar;

/**
 * Date picker dialog with wheels for year, month and day, and for hour and minute when precise
 * time is on. Only times between the begin and end time can be picked. Confirming reports the
 * picked time to the Callback and closes the dialog.
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {
    private Context mContext;
    private Callback mCallback;
    private Calendar mBeginTime;
    private Calendar mEndTime;
    private Calendar mSelectedTime;
    private Dialog mPickerDialog;
    private TextView mTitleTv;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private boolean mCanShowPreciseTime;
    private boolean mScrollLoop;
    private boolean mCanShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(endTimestamp);
        // An end before the begin would leave nothing to pick; the begin time is then the only
        // choice.
        if (mEndTime.before(mBeginTime)) {
            mEndTime.setTimeInMillis(beginTimestamp);
        }
        mSelectedTime = Calendar.getInstance();
        initView();
    }

    /**
     * The times as "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, callback, parse(beginDateStr), parse(endDateStr));
    }

    private static long parse(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, true);
        if (time == 0) {
            time = DateFormatUtils.str2Long(dateStr, false);
        }
        return time;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);

        mTitleTv = new TextView(mContext);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setVisibility(View.GONE);
        root.addView(mTitleTv);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mYearPicker = addPicker(wheels);
        mMonthPicker = addPicker(wheels);
        mDayPicker = addPicker(wheels);
        mHourPicker = addPicker(wheels);
        mMinutePicker = addPicker(wheels);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancelBt = new Button(mContext);
        cancelBt.setText(R.string.cancel);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerDialog.dismiss();
            }
        });
        Button confirmBt = new Button(mContext);
        confirmBt.setText(R.string.done);
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
                }
                mPickerDialog.dismiss();
            }
        });
        buttons.addView(cancelBt);
        buttons.addView(confirmBt);
        root.addView(buttons);

        mPickerDialog.setContentView(root);
        setCanShowPreciseTime(false);
    }

    private NumberPicker addPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(4);
        params.rightMargin = dp(4);
        parent.addView(picker, params);
        return picker;
    }

    /**
     * Opens the picker on the given time ("yyyy-MM-dd HH:mm" with precise time, else
     * "yyyy-MM-dd"). Text that is not a date, such as "-", opens it on the begin time.
     */
    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        if (time == 0) {
            time = mBeginTime.getTimeInMillis();
        }
        mSelectedTime.setTimeInMillis(time);
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        updatePickers();
        if (!mCanShowAnim && mPickerDialog.getWindow() != null) {
            mPickerDialog.getWindow().setWindowAnimations(0);
        }
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * true shows the hour and minute wheels too.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        mHourPicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinutePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * true lets the wheels run round from their last value to their first.
     */
    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
        updatePickers();
    }

    /**
     * false opens and closes the dialog without window animation.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    public void setTimeTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onDestroy() {
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getValue() - 1;
        mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
        mSelectedTime.set(Calendar.YEAR, year);
        mSelectedTime.set(Calendar.MONTH, month);
        // A day past the end of the new month falls back to its last day.
        mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(mDayPicker.getValue(),
                mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
            mSelectedTime.set(Calendar.MINUTE, mMinutePicker.getValue());
        }
        updatePickers();
    }

    /**
     * Keeps the selected time between begin and end, then sets each wheel's range and value. A
     * wheel's range is narrowed only where the wheels to its left sit on the begin or end time.
     */
    private void updatePickers() {
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        }
        if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH) + 1;
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);

        boolean atBeginYear = year == mBeginTime.get(Calendar.YEAR);
        boolean atEndYear = year == mEndTime.get(Calendar.YEAR);
        boolean atBeginMonth = atBeginYear && month == mBeginTime.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && month == mEndTime.get(Calendar.MONTH) + 1;
        boolean atBeginDay = atBeginMonth && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean atEndDay = atEndMonth && day == mEndTime.get(Calendar.DAY_OF_MONTH);
        boolean atBeginHour = atBeginDay && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean atEndHour = atEndDay && hour == mEndTime.get(Calendar.HOUR_OF_DAY);

        setPicker(mYearPicker, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), year);
        setPicker(mMonthPicker, atBeginYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? mEndTime.get(Calendar.MONTH) + 1 : 12, month);
        setPicker(mDayPicker, atBeginMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setPicker(mHourPicker, atBeginDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0,
                atEndDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setPicker(mMinutePicker, atBeginHour ? mBeginTime.get(Calendar.MINUTE) : 0,
                atEndHour ? mEndTime.get(Calendar.MINUTE) : 59, mSelectedTime.get(Calendar.MINUTE));
    }

    private void setPicker(NumberPicker picker, int min, int max, int value) {
        // The range is widened first, so min never passes the old max on the way.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mScrollLoop);
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
