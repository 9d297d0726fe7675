// Replacement of the jzxiang TimePickerDialog (com.jzxiang.pickerview), written from the app's
// caller (VisitorAddActivity): a dialog fragment with year / month / day / hour / minute wheels
// kept between the minimum and maximum time; confirm hands the chosen time to the callback.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialog extends DialogFragment {
    private Builder config;
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();

    public static class Builder {
        OnDateSetListener callBack;
        String cancelText = "取消";
        String sureText = "确定";
        String titleText = "";
        String[] units = {"", "", "", "", ""};
        boolean cyclic = true;
        long minMillseconds = 0;
        long maxMillseconds = Long.MAX_VALUE;
        long currentMillseconds = System.currentTimeMillis();
        int themeColor = Color.BLUE;
        int textColor = Color.BLACK;
        int textSizeSp = 12;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSureStringId(String sureText) {
            this.sureText = sureText;
            return this;
        }

        public Builder setTitleStringId(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setYearText(String text) {
            units[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            units[1] = text;
            return this;
        }

        public Builder setDayText(String text) {
            units[2] = text;
            return this;
        }

        public Builder setHourText(String text) {
            units[3] = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            units[4] = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.currentMillseconds = millseconds;
            return this;
        }

        /** Colour of the title bar. */
        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        /** ALL is the only type: all five wheels are shown. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            // A wheel draws all its items in one colour: the selected item's colour.
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.textColor = color;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setWheelItemTextSize(int size) {
            this.textSizeSp = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, config.cancelText, padding);
        TextView title = barText(context, config.titleText, padding);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(context, config.sureText, padding);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        min.setTimeInMillis(config.minMillseconds);
        max.setTimeInMillis(Math.max(config.minMillseconds, config.maxMillseconds));
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.min(Math.max(config.currentMillseconds, min.getTimeInMillis()), max.getTimeInMillis()));
        int[] values = {current.get(Calendar.YEAR), current.get(Calendar.MONTH) + 1, current.get(Calendar.DAY_OF_MONTH),
                current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE)};

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            final String unit = config.units[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (index == 0 ? String.valueOf(value) : String.format(Locale.CHINA, "%02d", value)) + unit;
                }
            });
            // NumberPicker's setTextColor and setTextSize exist only from API 29. Below that, the
            // selector colour and size set on the Builder have no effect, unlike the library,
            // which applies them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(config.textColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges(index + 1);
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        for (int i = 0; i < wheels.length; i++) {
            setRange(i, values[i]);
        }
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (config.callBack != null) {
                    config.callBack.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The time the wheels show, in milliseconds. */
    private long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue());
        return calendar.getTimeInMillis();
    }

    /** Re-limits the wheels from index `from` on after a higher wheel changed. */
    private void updateRanges(int from) {
        for (int i = from; i < wheels.length; i++) {
            setRange(i, wheels[i].getValue());
        }
    }

    /** Limits wheel i to what the min and max times allow given the wheels above it. */
    private void setRange(int i, int value) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        int[] lowest = {min.get(Calendar.YEAR), 1, 1, 0, 0};
        boolean atMin = true;
        boolean atMax = true;
        for (int k = 0; k < i; k++) {
            int shown = wheels[k].getValue();
            atMin &= shown == valueOf(min, fields[k]);
            atMax &= shown == valueOf(max, fields[k]);
        }
        int low = atMin ? valueOf(min, fields[i]) : lowest[i];
        int high;
        if (atMax) {
            high = valueOf(max, fields[i]);
        } else if (i == 1) {
            high = 12;
        } else if (i == 2) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
            high = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            high = i == 3 ? 23 : 59;
        }
        NumberPicker wheel = wheels[i];
        wheel.setMinValue(0);
        wheel.setMaxValue(high);
        wheel.setMinValue(low);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(config.cyclic);
    }

    private static int valueOf(Calendar calendar, int field) {
        return field == Calendar.MONTH ? calendar.get(field) + 1 : calendar.get(field);
    }
}
