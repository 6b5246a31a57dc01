package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

/**
 * Stand-in for the PersianMaterialDateTimePicker library's PersianCalendar, which no registry
 * serves. Written from the app's calls: today's date in the Persian calendar, with a zero-based
 * month as the picker uses. The arithmetic is JalaliCalendar's.
 */
public class PersianCalendar {

    private final JalaliCalendar date = new JalaliCalendar(new GregorianCalendar());

    public int getPersianYear() {
        return date.getYear();
    }

    public int getPersianMonth() {
        return date.getMonth() - 1;
    }

    public int getPersianDay() {
        return date.getDay();
    }
}
