/*
 * Holds one word search result: kanji, kana and romaji forms, an accent string and a short
 * description, plus rowid and word_id. The constructor fills only four text fields, so romaji
 * stays null and rowid and word_id stay 0 until their setters run. Instances sort by rowid and
 * then by word_id.
 */
package com.raltavio.client.module.word;

public class SearchWordData implements Comparable<SearchWordData> {
    private int rowid;
    private int word_id;
    private String kanji;
    private String kana;
    private String accent;
    private String romaji;
    private String brief_desc;

    public SearchWordData(String kanji, String kana, String accent, String brief_desc) {
        this.kanji = kanji;
        this.kana = kana;
        this.accent = accent;
        this.brief_desc = brief_desc;
    }

    public String getKanji() {
        return kanji;
    }

    public void setKanji(String kanji) {
        this.kanji = kanji;
    }

    public String getKana() {
        return kana;
    }

    public void setKana(String kana) {
        this.kana = kana;
    }

    public String getAccent() {
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public String getRomaji() {
        return romaji;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }

    public String getBrief_desc() {
        return brief_desc;
    }

    public void setBrief_desc(String brief_desc) {
        this.brief_desc = brief_desc;
    }

    public int getRowid() {
        return rowid;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public int getWord_id() {
        return word_id;
    }

    public void setWord_id(int word_id) {
        this.word_id = word_id;
    }

    @Override
    public int compareTo(SearchWordData o) {
        // Sorts ascending by rowid, with word_id breaking ties. For example, rowid 5 against 5
        // gives 0, then word_id 2 against 7 gives -5, so the first item sorts first.
        int result = getRowid() - o.getRowid();
        if(result==0){
            result = getWord_id() - o.getWord_id();
        }
        return result;
    }
}
