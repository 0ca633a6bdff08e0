package com.quarolix.wadapplication.liteners;

public interface DatePickerListner {
    /**
     * Callback fired when a date is chosen in a picker.
     */
    void DateChoseSucc(String type,int cy,int cm,int cd);
}
