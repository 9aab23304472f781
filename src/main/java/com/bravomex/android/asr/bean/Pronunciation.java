/*
 * Serializable holder of words, each paired with pron, a nested list of string lists.
 */
package com.bravomex.android.asr.bean;

import java.io.Serializable;
import java.util.List;

public class Pronunciation implements Serializable {

    public List<WordList> wordlist;


    public static class WordList implements Serializable {

        public String word;

        public List<List<String>> pron;
    }
}
