/*
 * Lists word search results, one row per entry of the adapter's data list, read by position. Each
 * row shows the word, its pseudonym in parentheses followed by two spaces, and its translation.
 * Rows are inflated from item_search_word and receive the adapter's listener, with the whole row
 * acting as the click target.
 */
package com.raltavio.client.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.module.main.WordListBean;

import unnamed.AdapterListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;

public class SearchWordAdapter extends BaseRecyclerAdapter<WordListBean.DataBean> {
    private String logTag = "StudyCalAdapter";

    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_search_word)
        TextView tvSearchWord;
        @BindView(R.id.tv_search_word_accent)
        TextView tvSearchWordAccent;
        @BindView(R.id.tv_search_word_trans)
        TextView tvSearchWordTrans;

        public ViewHolder(View itemView, AdapterListener adapterListener) {
            super(itemView, adapterListener);
            ButterKnife.bind(this, itemView);
            // The holder is the click listener for the entire row, so BaseViewHolder2's click
            // handling decides what a tap does, using the adapter listener passed in.
            itemView.setOnClickListener(this);
        }
    }

    public SearchWordAdapter(AdapterListener adapterListener) {
        super(adapterListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSearchWord.setText(getDataList().get(position).getWord());
        // A null pseudonym leaves the accent text blank; for example, a pseudonym "abc" is shown
        // as "(abc)  ".
        String accent = "";
        if (getDataList().get(position).getPseudonym() != null) {
            accent = "(" + getDataList().get(position).getPseudonym() + ")  ";
        }
        // Set on every bind, so a reused row never keeps the previous word's accent.
        viewHolder.tvSearchWordAccent.setText(accent);
        // Both branches set the text, so a recycled row never shows the previous word's
        // translation when this entry has none.
        if (getDataList().get(position).getTranslate() != null) {
            viewHolder.tvSearchWordTrans.setText(getDataList().get(position).getTranslate());
        } else {
            viewHolder.tvSearchWordTrans.setText("");
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_search_word, viewGroup), getAdapterListener());
    }
}
