/*
 * Static helpers that check the text of an input field and show any failure in the UI. Each one
 * reads the current text of an EditText, applies one test and returns true or false. The tests
 * are: not blank, length, first character, email pattern, equality with another field, phone
 * format, or ID length. A failure sets an error either on the EditText or on a TextInputLayout.
 * The message is passed in by the caller, read from string resources through a Context, or fixed
 * in the code. No state is kept between calls, so callers combine the booleans, and only some
 * helpers clear an earlier error when the check passes.
 */
package com.quarolix.wadapplication.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.quarolix.wadapplication.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * use for validation of edit text
 */
public class ValidationUtils {


    /**
     * Blank means empty after trimming, so a value of only spaces counts as missing.
     */
    private static final boolean isValid(String text) {

        if (text.trim().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Clears any earlier error first, then sets the message when the text is blank after trimming.
     * For "   " the error is shown and false is returned.
     */
    public static final boolean emptyValidation(EditText editText, String message) {
        editText.setError(null);
        String text = editText.getText().toString();
        if (text.trim().isEmpty()) {
            editText.setError(message);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same blank test as isValid, but the message goes on the TextInputLayout. That error
     * is cleared again once the text is filled.
     */
    public static boolean checkError(EditText editText, TextInputLayout textInputLayout, String error) {

        if (!isValid(editText.getText().toString())) {
            textInputLayout.setError(error);
            return false;
        } else {

            textInputLayout.setError(null);
            return true;

        }


    }

    /**
     * Passes when the untrimmed length is at least size, because spaces count. With size 6,
     * "abcde" fails and "abc de" passes.
     */
    public static final boolean checkPassSize(EditText editText, String message, int size) {
        String text = editText.getText().toString();
        if (text.length() < size) {
            editText.setError(message);
            return false;
        } else {
            editText.setError(null);
            return true;
        }
    }

    /**
     * Needs the untrimmed length to equal size exactly. With size 4, both "123" and "12345" set
     * the error.
     */
    public static final boolean checkEqualSize(EditText editText, String message, int size) {
        String text = editText.getText().toString();
        if (text.length() != size) {
            editText.setError(message);
            return false;
        } else {
            editText.setError(null);
            return true;
        }
    }

    /**
     * Uses the same blank test as emptyValidation but sets no error, for callers that only need
     * the answer.
     */
    public static final boolean emptyValidationReturnBoolean(EditText editText) {
        String text = editText.getText().toString();
        if (text.trim().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean passwordSizeValidation(Context context, EditText editText) {

        String msg = context.getResources().getString(R.string.invalid_password);
        // Fails for five characters or fewer, so at least six are needed and spaces count. On
        // success any earlier error is left in place.
        if (editText.getText().toString().length() <= 5) {

            editText.setError(msg);


            return false;
        } else {


            return true;
        }
    }


    /**
     * matches needs the whole text to fit the pattern. The first character must be an ASCII letter
     * and the rest may be anything except a line break. "ali9" passes, while "9ali", "_ali" and an
     * empty text fail. The error is not cleared on success.
     */
    public static final boolean checkNamePref(EditText editText) {
        String text = editText.getText().toString();


        // Check if string matches desired pattern
        if (!text.matches("^[a-zA-Z].*")) {




            editText.setError("user name shouldn't startDialogUtil's with number or special character");

            return false;
        } else {




            return true;
        }
    }


    public static boolean validateConfirmPassword(EditText passwordEdt, EditText confirmEdt) {


        String message = " تأكيد كلمة المرور غير متطابقة";
        // The password is trimmed but the confirmation is not. Password "abc " with confirmation
        // "abc" passes, while password "abc" with confirmation "abc " fails. On success the
        // confirmation field keeps any earlier error.
        if (!confirmEdt.getText().toString().equals(passwordEdt.getText().toString().trim())) {

            confirmEdt.setError(message);
            return false;
        }


        return true;
    }


    /**
     * Blank and badly formed input get different fixed messages. Both checks use the trimmed text,
     * so surrounding spaces are accepted.
     */
    public static boolean validateEmail(EditText emailEdit) {
        if (emailEdit.getText().toString().trim().isEmpty()) {
            emailEdit.setError("Enter your Email");
            return false;
        } else if (!isValidEmail(emailEdit.getText().toString().trim())) {
            emailEdit.setError("Email is not in correct format");
            return false;
        }
        return true;
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so null returns false before the platform
     * email pattern is applied.
     */
    public static boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }



    /**
     * Length is measured after trimming, unlike checkPassSize. With size 3, " ab " counts as 2 and
     * fails.
     */
    public static boolean checkSize(EditText editText, TextInputLayout textInputLayout, String error, int size) {

        if (editText.getText().toString().trim().length() < size) {
            textInputLayout.setError(error);
            return false;
        } else {

            textInputLayout.setError(null);
            return true;

        }


    }

    public static boolean isEmailValid(EditText editText, TextInputLayout textInputLayout, String message) {

        String email = editText.getText().toString();
        String emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            textInputLayout.setError(null);
            return true;
        } else {
            textInputLayout.setError(message);
            return false;
        }


    }

    /**
     * Same pattern and result as the TextInputLayout overload, with the error set on the EditText
     * instead.
     */
    public static boolean isEmailValid(EditText editText, String message) {

        String email = editText.getText().toString();
        String emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            editText.setError(null);
            return true;
        } else {
            editText.setError(message);
            return false;
        }


    }


    /**
     * Compares the untrimmed texts exactly. Only a mismatch touches the layout, so an error from
     * an earlier mismatch stays after the two fields come to agree.
     */
    public static boolean checkMatch(EditText first, EditText second, TextInputLayout textInputLayout, String error) {
        boolean flag = false;
        if (first.getText().toString().equals(second.getText().toString())) {
            flag = true;
        } else {

            textInputLayout.setError(error);

        }
        return flag;
    }


    public static boolean validate(Context context, EditText... fields) {
        Boolean result = true;
        for (int i = 0; i < fields.length; i++) {
            EditText currentField = fields[i];
            // Stops at the first empty field, so only that one shows the required message. Length
            // is not trimmed, so a field holding only spaces passes, unlike emptyValidation.
            if (currentField.getText().toString().length() <= 0) {
                result = false;
                currentField.setError(context.getResources().getString(R.string.required_field));
                break;
            }
        }
        return result;
    }


    /**
     * Same as the EditText overload, but for an array of TextView.
     */
    public static boolean validate(Context context, TextView[] fields) {
        Boolean result = true;
        for (int i = 0; i < fields.length; i++) {
            TextView currentField = fields[i];
            if (currentField.getText().toString().length() <= 0) {
                result = false;
                currentField.setError(context.getResources().getString(R.string.required_field));
                break;
            }
        }
        return result;
    }


    public static boolean KSAPhoneNumber(Context context, EditText mobile) {

        if (mobile.getText().toString().length() != 10) {
            mobile.setError(context.getResources().getString(R.string.invalid_phone_size));
            return false;
        } else if (!(mobile.getText().toString().substring(0, Math.min(mobile.getText().toString().length(), 2))).equals("05")) {
            mobile.setError(context.getResources().getString(R.string.ksa_phone_validation));
            return false;
        }

        return true;
    }


    /**
     * Accepts lengths from 10 to 18 inclusive, with separate messages for too short and too long.
     * The characters themselves are not checked.
     */
    public static boolean identificationValidation(Context context, EditText editText) {

        if (editText.getText().toString().length() < 10) {
            editText.setError(context.getResources().getString(R.string.identification_number_small));
            return false;
        } else if (editText.getText().toString().length() > 18) {
            editText.setError(context.getResources().getString(R.string.identification_number_large));
            return false;
        }

        return true;
    }

    /**
     * Uses the same 10 to 18 length bounds as identificationValidation, with IBAN-specific
     * messages.
     */
    public static boolean ibanValidation(Context context, EditText editText) {

        if (editText.getText().toString().length() < 10) {
            editText.setError(context.getResources().getString(R.string.identification_iban_number_small));
            return false;
        } else if (editText.getText().toString().length() > 18) {
            editText.setError(context.getResources().getString(R.string.identification_iban_number_large));
            return false;
        }

        return true;
    }


}
