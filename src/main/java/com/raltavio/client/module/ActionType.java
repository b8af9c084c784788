package com.raltavio.client.module;

/**
 * Body of an action report: 0 the app's first open, 1 the first login after it.
 */
public class ActionType {
    private int type;

    public ActionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
