/*
 * Shows the platform date or time picker on an Activity and hands the chosen value back when that
 * Activity implements SendDateCallBack or SendTimeCallBack. Both pickers write into one Calendar
 * created by the Activity constructor. Each dialog therefore opens at the last value chosen, and a
 * chosen time stays in that Calendar for later date formats. A chosen date becomes three strings:
 * the date in the given SimpleDateFormat pattern, epoch seconds from parsing that string as GMT,
 * and the text built by DateHijri.writeIslamicDate.
 */
package com.quarolix.wadapplication.utils.pickPermission;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * show dialog of Date Picker, its take Activity context
 */
public class DatePickerUtils {

    private Activity context;
    /**
     * Shared by both pickers and set only by the Activity constructor.
     */
    private Calendar myCalendar;

    public DatePickerUtils() {
    }


    public DatePickerUtils(Activity context) {

        this.context = context;
        myCalendar = Calendar.getInstance();


    }

    public void showDatePickerDialog(Activity target, String format) {


        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dateStr = formatDate(format);
            String timestamp = getTimeStamp(dateStr, format);
            String calendarHijriDate = convertGregorianToHijri();



            // An Activity that does not implement the interface gets nothing back, though the
            // calendar has already been updated.
            if (target instanceof SendDateCallBack) {
                ((SendDateCallBack) (target)).sendDate(dateStr, timestamp,calendarHijriDate);
            }


        };






        new DatePickerDialog(target, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    public void showTimePicker(Activity target, String format) {

        TimePickerDialog.OnTimeSetListener timePickerListener = (timePicker, hour, minute) -> {
            myCalendar.set(Calendar.HOUR_OF_DAY, hour);
            myCalendar.set(Calendar.MINUTE, minute);
            // do at end all works and get time
            String time = formatTime(hour, minute);
            if (target instanceof SendTimeCallBack) {
                ((SendTimeCallBack) (target)).sendTime(time);
            }
        };
        // false gives a 12-hour picker, yet the listener receives the hour as 0 to 23 and stores
        // it as HOUR_OF_DAY.
        TimePickerDialog dialog = new TimePickerDialog(target, timePickerListener, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        dialog.show();
    }


    private String formatDate(String format) {
        // Locale.ENGLISH keeps digits and month names in English whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(myCalendar.getTime());
    }


    private String getTimeStamp(String dateStr, String format) {


        DateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        // The string is read back as GMT, so with a date-only pattern the result is the seconds at
        // GMT midnight of that day, not at local midnight. A parse failure leaves the result as an
        // empty string.
        formatter.setTimeZone(TimeZone.getTimeZone("gmt"));
        Date dt = null;
        String timeStamp = "";
        try {
            dt = formatter.parse(dateStr);
           timeStamp = Long.toString(dt.getTime() / 1000L);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("xxx","date and Time Stamp : "+dateStr+" : "+timeStamp);



        return timeStamp;
    }


    private  String convertGregorianToHijri() {

        // Whatever DateHijri.writeIslamicDate builds from the shared calendar becomes the third
        // callback value.
        return DateHijri.writeIslamicDate(myCalendar);
    }


    private String formatTime(int hourOfDay, int minute) {

        String _hourOfDay, _minute;
        _hourOfDay = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        _minute = minute < 10 ? "0" + minute : String.valueOf(minute);
        // Pads each part to two digits and adds zero seconds, so hour 9 and minute 5 give
        // "09:05:00".
        return _hourOfDay + ":" + _minute + ":" + "00";

    }


    public interface SendDateCallBack {

        void sendDate(String date, String unixTimeStamp, String hijriDate);

    }


    public interface SendTimeCallBack {

        void sendTime(String time);

    }





}
