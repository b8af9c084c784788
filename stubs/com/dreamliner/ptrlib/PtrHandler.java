// Stand-in for dreamliner ptrlib (com.dreamliner.ptrlib), which no registry serves: the pull-to-refresh
// callbacks, as in ultra-ptr (in.srain.cube.views.ptr), which this fork of it follows.
package com.dreamliner.ptrlib;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
