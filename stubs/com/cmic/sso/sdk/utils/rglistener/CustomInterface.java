// Stand-in for CMIC SSO (com.cmic.sso.sdk), which no registry serves: the click hook of a view
// added to the operator's auth page.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
