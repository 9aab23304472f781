package com.alvetro.library.coremodel.http.data;

import java.io.Serializable;

/**
 * One pronunciation-scoring request: the id of what is read (a section, word or sentence) and
 * either its text or its word list with pronunciations.
 */
public class EvalRequest implements Serializable {
    private String id;
    private String text;
    private Pronunciation pronunciation;

    public EvalRequest(String id, String text) {
        this(id, text, null);
    }

    public EvalRequest(String id, String text, Pronunciation pronunciation) {
        this.id = id;
        this.text = text;
        this.pronunciation = pronunciation;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Pronunciation getPronunciation() {
        return pronunciation;
    }

    @Override
    public String toString() {
        return "EvalRequest(id=" + id + ", text=" + text + ")";
    }
}
