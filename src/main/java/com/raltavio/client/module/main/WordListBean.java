/*
 * Extends BaseData with one field, data: a list of DataBean rows, each holding an id, word,
 * pseudonym and translate string that are set and read back through plain accessors with no logic
 * of their own.
 */
package com.raltavio.client.module.main;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * The results of a word search: each word with its reading and translation.
 */
public class WordListBean extends BaseData {

    /**
     * Null until setData runs or the field is filled; getData returns the stored list itself, so
     * callers must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result row; every field keeps its default (0 or null) until a setter runs or the row is
     * deserialised.
     */
    public static class DataBean {
        private int id;
        private String word;
        private String pseudonym;
        private String translate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getPseudonym() {
            return pseudonym;
        }

        public void setPseudonym(String pseudonym) {
            this.pseudonym = pseudonym;
        }

        public String getTranslate() {
            return translate;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }
    }
}
