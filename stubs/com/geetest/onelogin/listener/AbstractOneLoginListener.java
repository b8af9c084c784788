// Stand-in for Geetest one-login (com.geetest.onelogin), which no registry serves: the result
// callback of pre-get-token and request-token.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject jsonObject);
}
