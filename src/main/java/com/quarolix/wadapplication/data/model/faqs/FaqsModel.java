/*
 * One FAQ entry read from JSON: an id, the question under the "ask" key and its answer, each
 * read-only through getters.
 */
package com.quarolix.wadapplication.data.model.faqs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqsModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("ask")
    @Expose
    private String ask;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getAsk() {
        return ask;
    }

    public int getId() {
        return id;
    }
}
