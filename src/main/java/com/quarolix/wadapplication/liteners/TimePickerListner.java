package com.quarolix.wadapplication.liteners;

public interface TimePickerListner {
    /**
     * Delivers the chosen time as an hour value and a minute value.
     */
    void TimeChooseSucc(int hour,int min);
}
