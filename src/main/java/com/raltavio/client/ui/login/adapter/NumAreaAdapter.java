/*
 * Shows LoginCountryBean.DataBean entries as rows that pair a phone code with a Chinese name.
 * onCreateViewHolder inflates num_area_item into a ViewHolder, and that holder reports taps
 * anywhere on the row through the adapter's listener. onBindViewHolder casts the holder back and
 * fills in its two texts. Every item must be a DataBean, or the casts in bindViewHolder fail.
 */
package com.raltavio.client.ui.login.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.module.LoginCountryBean;

import unnamed.AdapterListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;

public class NumAreaAdapter extends BaseRecyclerAdapter {
    String tag = "HistoryCollectAdapter";

    public NumAreaAdapter(AdapterListener listener) {
        super(listener);
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string turns the phone code into a String, so setText shows
        // it as text and never reads a numeric value as a resource id.
        holder.areaTv1.setText("" + ((LoginCountryBean.DataBean) getItem(position)).getPhonecode());
        holder.areaTv2.setText(((LoginCountryBean.DataBean) getItem(position)).getNameZh());
    }

    public ViewHolder createAreaHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.num_area_item,parent), getListener());
    }


    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter returns only this class's
        // ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAreaHolder(parent, viewType);
    }


    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.area_tv1)
        TextView areaTv1;
        @BindView(R.id.area_tv2)
        TextView areaTv2;
        @BindView(R.id.area1)
        LinearLayout area1;

        public ViewHolder(View view, AdapterListener listener) {
            super(view, listener);
            // bind fills the three annotated fields; the holder then serves as the row's own click
            // listener, passing taps through the handling that BaseViewHolder2 set up with the
            // listener.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }
}
