// Replacement of the jzxiang TimePickerDialog's OnDateSetListener (com.jzxiang.pickerview): told
// the chosen time, in milliseconds, when the user confirms.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
