/*
 * Gson model for widgets with answer lists; it adds the correct answers, the item list and the
 * number of result items to the base widget fields.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InteractWidget extends InteractWidgetBase {

    private static final long serialVersionUID = -9009715660837131064L;

    @SerializedName("correct_answers")
    public ArrayList<String> correctAnswers;

    public ArrayList<InteractWidgetItem> items;

    @SerializedName("result_item_num")
    public int resultItemNum;

}
