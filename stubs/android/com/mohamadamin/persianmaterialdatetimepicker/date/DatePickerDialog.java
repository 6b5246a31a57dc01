/*
 * Picks a Persian date on three NumberPicker wheels in a plain AlertDialog, where the library
 * shows a month calendar with a year list. The day wheel's maximum follows JalaliCalendar's month
 * length for the chosen year and month. Confirm passes the year, zero-based month, day and a y/m/d
 * string to the listener.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.huri.jcal.JalaliCalendar;

/**
 * Stand-in for the PersianMaterialDateTimePicker library's DatePickerDialog, which no registry
 * serves. Written from the app's calls (newInstance, setYearRange, show): a dialog with day,
 * month and year wheels in the Persian calendar that reports the picked date to the listener.
 * Months are zero-based, as in the picker's listener; month lengths are JalaliCalendar's.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String date);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private int minYear = 1300;
    private int maxYear = 1450;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker dayPicker = new NumberPicker(getActivity());
        final NumberPicker monthPicker = new NumberPicker(getActivity());
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        String[] months = new String[12];
        for (int m = 0; m < 12; m++) {
            months[m] = new JalaliCalendar(1400, m + 1, 1).getMonthString();
        }
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(months);
        monthPicker.setValue(month);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) -> dayPicker.setMaxValue(
                new JalaliCalendar(yearPicker.getValue(), monthPicker.getValue() + 1, 1).getMonthLength());
        monthLength.onValueChange(null, 0, 0);
        dayPicker.setValue(day);
        monthPicker.setOnValueChangedListener(monthLength);
        yearPicker.setOnValueChangedListener(monthLength);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.addView(dayPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton("تایید", (dialog, which) -> {
                    int y = yearPicker.getValue(), m = monthPicker.getValue(), d = dayPicker.getValue();
                    if (listener != null) {
                        listener.onDateSet(this, y, m, d, y + "/" + (m + 1) + "/" + d);
                    }
                })
                .setNegativeButton("انصراف", null)
                .create();
    }
}
