/*
 * Speak item model holding a language, text content and a Pronunciation, on top of the base item's
 * type.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import com.alvetro.lantaro.logic.network.json.Pronunciation;

public class InteractSpeakItem extends InteractWidgetItemBase {
    private static final long serialVersionUID = -847140213971864920L;
    public String language;
    public String content;
    public Pronunciation pronunciation;
}
