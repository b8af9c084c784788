/*
 * Bottom-anchored list dialog built in onCreate from the view_dialog_select layout: the window is
 * stretched to full width, wrapped in height and given an animation, the title row is hidden when
 * no title is given, and names fill a ListView through an ArrayAdapter. The three public
 * constructors all delegate to one private constructor, and only the one taking contentColor turns
 * on recolouring of the rows. Row taps are passed to the caller's listener and then dismiss the
 * dialog; the cancel view and a touch outside only dismiss it.
 */
package com.raltavio.client.widgets.selectDiglog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raltavio.client.R;

import java.util.List;

/**
 * A bottom sheet dialog listing choices, with an optional heading and a cancel button. A tap on a
 * row hands it to the OnItemClickListener and closes the dialog.
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final Activity activity;
    private final OnItemClickListener listener;
    private final List<String> names;
    private final String title;
    private final int contentColor;
    /**
     * Kept apart from contentColor because 0 is itself a colour (transparent) and so cannot mean
     * that no colour was given.
     */
    private final boolean useContentColor;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, OnItemClickListener listener, List<String> names) {
        this(activity, theme, listener, names, null, 0, false);
    }

    public SelectDialog(Activity activity, int theme, OnItemClickListener listener, List<String> names, String title) {
        this(activity, theme, listener, names, title, 0, false);
    }

    public SelectDialog(Activity activity, int theme, OnItemClickListener listener, List<String> names, String title, int contentColor) {
        this(activity, theme, listener, names, title, contentColor, true);
    }

    private SelectDialog(Activity activity, int theme, OnItemClickListener listener, List<String> names, String title,
                         int contentColor, boolean useContentColor) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
        this.title = title;
        this.contentColor = contentColor;
        this.useContentColor = useContentColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout params are dropped; the window
        // attributes below decide the size instead.
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null));
        Window window = getWindow();
        // Guarded because getWindow may return null; the dialog then keeps its theme's size,
        // position and animation.
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);

        TextView titleView = findViewById(R.id.tv_select_title);
        // isEmpty covers both a null title, as the shorter constructors pass, and an empty one.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        ListView listView = findViewById(R.id.lv_select);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.view_dialog_item, R.id.tv_select_item, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The colour is set on every getView because rows are recycled; with
                // useContentColor off the row keeps its layout's text colour.
                View view = super.getView(position, convertView, parent);
                if (useContentColor) {
                    ((TextView) view.findViewById(R.id.tv_select_item)).setTextColor(contentColor);
                }
                return view;
            }
        });
        listView.setOnItemClickListener(this);
        findViewById(R.id.tv_select_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null listener is allowed; the tap then only closes the dialog.
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        dismiss();
    }
}
