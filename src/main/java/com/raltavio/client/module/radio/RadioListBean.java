package com.raltavio.client.module.radio;

/**
 * One row of the radio lists: its name and how many words it holds.
 */
public class RadioListBean {

    private String name;
    private int count;

    public RadioListBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
