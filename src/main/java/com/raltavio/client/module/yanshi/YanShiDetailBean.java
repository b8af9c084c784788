package com.raltavio.client.module.yanshi;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.word.WordListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The words of one book (the Yonsei Korean / textbook books of the radio): each with the word
 * (korean), its reading, its Chinese meaning and its audio.
 */
public class YanShiDetailBean extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The book's words as the radio plays them: word = korean, pseudonym = pronunciation,
     * translation = chinese, audio = audioUrl. Empty when there are none.
     */
    public List<WordListBean.DataBean> getWordList() {
        List<WordListBean.DataBean> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        for (DataBean d : data) {
            WordListBean.DataBean word = new WordListBean.DataBean();
            word.setId(d.getId());
            word.setWord(d.getKorean());
            word.setPseudonym(d.getPronunciation());
            word.setTranslation(d.getChinese());
            word.setAudio(d.getAudioUrl());
            list.add(word);
        }
        return list;
    }

    public static class DataBean {
        private int id;
        private String korean;
        private String pronunciation;
        private String chinese;
        private String audioUrl;

        public int getId() {
            return id;
        }

        public String getKorean() {
            return korean;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public String getChinese() {
            return chinese;
        }

        public String getAudioUrl() {
            return audioUrl;
        }
    }
}
