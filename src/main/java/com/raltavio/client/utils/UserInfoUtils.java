/*
 * Copies user profile values between key-value preference storage and the static fields of
 * AppDataHolder.UserInfo. saveUserInfos writes each supplied value to both places and chooses the
 * collected lexicon. getUserInfos reloads the fields from storage. The two methods rely on the
 * same keys, and the lexicon is kept as JSON, which is written with GsonUtil.toJson and read back
 * with GsonUtil.fromJson.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

import unnamed.AppDataHolder;

public class UserInfoUtils {

    /**
     * A null or empty name, icon or id leaves the earlier stored value in place. tone and
     * creatTime are applied only when lexiconList is non-null, so a call without a list ignores
     * them.
     */
    public static void saveUserInfos(Context context, String name, String icon, String id, LexiconInfoBean.DataBean.LexiconListBean lexiconList, int tone, long creatTime) {
        if (!TextUtils.isEmpty(name)) {
            AppDataHolder.UserInfo.nickName = name;
            SharedPreferenceUtil.put(context, "USER_NAME", name);
        }
        if (!TextUtils.isEmpty(icon)) {
            SharedPreferenceUtil.put(context, "USER_ICON", icon);
            AppDataHolder.UserInfo.icon = icon;
        }
        if (!TextUtils.isEmpty(id)) {
            SharedPreferenceUtil.put(context, "USER_UID", id);
            AppDataHolder.UserInfo.uid = id;
        }
        // This is read before lexiconList is replaced below. With nothing stored, it therefore
        // takes the list passed in, or the previous in-memory list when none is passed.
        String s = (String) SharedPreferenceUtil.get(context, "LastCollectLexicon", "");
        if (TextUtils.isEmpty(s)) {
            AppDataHolder.UserInfo.collectLexicon = lexiconList != null ? lexiconList : AppDataHolder.UserInfo.lexicon;
        } else {
            // A stored value takes priority over the lexiconList argument, and it is parsed back
            // into a LexiconListBean.
            AppDataHolder.UserInfo.collectLexicon = GsonUtil.fromJson(s, LexiconInfoBean.DataBean.LexiconListBean.class);
        }
        if (lexiconList != null) {
            // Stored as a JSON string, which getUserInfos parses back into the same bean type.
            SharedPreferenceUtil.put(context, "USER_LEXICON", GsonUtil.toJson(lexiconList));
            AppDataHolder.UserInfo.lexicon = lexiconList;
        }
        if (lexiconList != null) {
            AppDataHolder.UserInfo.isClock = tone;
        }
        if (lexiconList != null) {
            SharedPreferenceUtil.put(context, "USER_CREAT", creatTime);
            AppDataHolder.UserInfo.creatTime = creatTime;
        }
    }

    public static void getUserInfos(Context context) {
        AppDataHolder.UserInfo.nickName = (String) SharedPreferenceUtil.get(context, "USER_NAME", "");
        AppDataHolder.UserInfo.icon = (String) SharedPreferenceUtil.get(context, "USER_ICON", "");
        AppDataHolder.UserInfo.uid = (String) SharedPreferenceUtil.get(context, "USER_UID", "");
        // The cast requires the stored value to be an Integer. The default is 0, and saveUserInfos
        // never writes this key.
        AppDataHolder.UserInfo.sex = (int) SharedPreferenceUtil.get(context, "USER_SEX", 0);
        String s = (String) SharedPreferenceUtil.get(context, "USER_LEXICON", "");
        // A missing or empty entry keeps the in-memory lexicon rather than clearing it.
        if (!TextUtils.isEmpty(s)) {
            AppDataHolder.UserInfo.lexicon = GsonUtil.fromJson(s, LexiconInfoBean.DataBean.LexiconListBean.class);
        }
    }
}
