package com.raltavio.client.module.radio;

/**
 * Asks the radio screen to show the word at pos (zero-based index into its list).
 */
public class ChangePlayWordEvent {

    private final int pos;

    public ChangePlayWordEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
