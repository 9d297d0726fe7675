// Replacement of the jzxiang TimePickerDialog's Type (com.jzxiang.pickerview): which wheels the
// dialog shows. ALL (the one the app uses) is year, month, day, hour and minute.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
