/*
 * Holds account statistics read from JSON: a total price, a per-item price, and counts of closed
 * and open associations. @SerializedName maps each field to its snake_case key, and the fields are
 * read only through getters.
 */
package com.quarolix.wadapplication.data.model.accountStats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountStatsModel {

    @SerializedName("total_price_associations")
    @Expose
    private int total_price_associations;

    public int getTotal_price_associations() {
        return total_price_associations;
    }

    /**
     * Unlike the int total, the single price is a double, so it can carry fractions.
     */
    public double getOne_price_associations() {
        return one_price_associations;
    }

    public int getCount_closed_associations() {
        return count_closed_associations;
    }

    public int getCount_open_associations() {
        return count_open_associations;
    }

    @SerializedName("one_price_associations")
    @Expose
    private double one_price_associations;

    @SerializedName("count_closed_associations")
    @Expose
    private int count_closed_associations;

    @SerializedName("count_open_associations")
    @Expose
    private int count_open_associations;


}
