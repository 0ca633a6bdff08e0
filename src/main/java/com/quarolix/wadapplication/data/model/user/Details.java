/*
 * Holds a user's bank and identity details read from JSON, and lets them pass between Android
 * components as a Parcelable. writeToParcel writes the six String fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The public
 * no-argument constructor gives an empty instance to fill through setters.
 */
package com.quarolix.wadapplication.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details implements Parcelable {

    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("salary")
    @Expose
    private String salary;
    @SerializedName("iban_number")
    @Expose
    private String ibanNumber;
    @SerializedName("id_number")
    @Expose
    private String idNumber;

    @SerializedName("id_image")
    @Expose
    private String idImage;

    @SerializedName("file")
    @Expose
    private String file;

    /**
     * Android calls this factory to rebuild Details from a Parcel and to allocate typed arrays of
     * it.
     */
    public static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };

    public String getBank_name() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getIban_number() {
        return ibanNumber;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    public String getId_number() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two lines would silently put, say,
     * the salary into ibanNumber. readValue returns null for fields that were written as null.
     */
    protected Details(Parcel in) {
        bankName = (String) in.readValue(String.class.getClassLoader());
        salary = (String) in.readValue(String.class.getClassLoader());
        ibanNumber = (String) in.readValue(String.class.getClassLoader());
        idNumber = (String) in.readValue(String.class.getClassLoader());
        idImage = (String) in.readValue(String.class.getClassLoader());
        file = (String) in.readValue(String.class.getClassLoader());
    }


    public Details() {

    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Each field goes through writeValue, which pairs with readValue in the constructor. Adding a
     * field means adding it to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bankName);
        dest.writeValue(salary);
        dest.writeValue(ibanNumber);
        dest.writeValue(idNumber);
        dest.writeValue(idImage);
        dest.writeValue(file);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
