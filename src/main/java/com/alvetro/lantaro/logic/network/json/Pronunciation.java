/*
 * Maps a word list in which each word carries pron as a list of lists of strings.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;
import java.util.List;

public class Pronunciation implements Serializable {
    public List<WordList> wordlist;

    public static class WordList implements Serializable {
        public String word;
        public List<List<String>> pron;
    }
}
