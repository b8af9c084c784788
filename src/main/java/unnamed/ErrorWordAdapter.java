package unnamed;

import android.content.Context;

import com.raltavio.client.module.word.DetailWordBean;

import java.util.List;

/**
 * The error word rows: drawn like any word list row (word, reading, meaning, play button and
 * collect mark); taps on the row, the play button and the mark reach the child click listener.
 */
public class ErrorWordAdapter extends WordListAdapter {

    public ErrorWordAdapter(List<? extends DetailWordBean.DataBean> data, Context context) {
        super(data, context);
    }
}
