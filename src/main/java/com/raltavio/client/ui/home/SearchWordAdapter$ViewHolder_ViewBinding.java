/*
 * Fills a search result row's three text views from its item view into the view holder, and nulls
 * them on unbind. A missing id or a view of the wrong class makes the constructor fail with that
 * field's name.
 */
package com.raltavio.client.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class SearchWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchWordAdapter.ViewHolder target;

  public SearchWordAdapter$ViewHolder_ViewBinding(SearchWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSearchWord = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'tvSearchWord'", TextView.class);
    target.tvSearchWordAccent = Utils.findRequiredViewAsType(source, R.id.tv_search_word_accent, "field 'tvSearchWordAccent'", TextView.class);
    target.tvSearchWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_search_word_trans, "field 'tvSearchWordTrans'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchWordAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchWord = null;
    target.tvSearchWordAccent = null;
    target.tvSearchWordTrans = null;
  }
}
