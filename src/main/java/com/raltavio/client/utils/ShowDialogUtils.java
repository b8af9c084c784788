/*
 * Builds and shows three dialogs, each returned already shown so the caller can dismiss it later:
 * a confirmation that opens a paper's practice, a large picture viewer, and a bottom sheet for
 * picking a lexicon. The lexicon sheet flattens the catalogue's groups into one list and marks the
 * entry matching the user's current choice. On a tap it stores the pick in AppDataHolder.UserInfo
 * and posts an EventBus event before closing.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.client.ytkorean.library_base.widgets.ExpandBottomSheetDialog;
import com.raltavio.client.R;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;
import com.raltavio.client.ui.ninegrid.ImageInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.LexiconEvent;
import unnamed.LexiconSelectEvent;

/**
 * The app's dialogs.
 */
public class ShowDialogUtils {

    private ShowDialogUtils() {
    }

    /** Asks to start the paper examId; yes opens its practice. */
    public static AlertDialog showStartExam(final Context context, String examName, final int examId) {
        // A null listener on the cancel button still closes the dialog, since AlertDialog buttons
        // dismiss it after any click.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(examName)
                .setMessage("开始练习这套试卷吗？")
                .setPositiveButton("开始练习", (d, which) -> ExamPracticeActivity.startById(context, examId))
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }

    /** Shows a picture large; a tap closes it. */
    public static AlertDialog showPictures(Context context, ImageInfo imageInfo) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // The thumbnail request shows the small image while the large one loads, and
        // adjustViewBounds lets the view keep the picture's aspect ratio.
        Glide.with(context).load(imageInfo.bigImageUrl).thumbnail(Glide.with(context).load(imageInfo.thumbnailUrl)).into(imageView);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(imageView).create();
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Lets the user pick the lexicon of the word radio (collect false) or of the word collection
     * (collect true) from the catalogue: the chosen one becomes AppDataHolder.UserInfo.radioLexicon
     * (posting LexiconEvent) or collectLexicon (posting LexiconSelectEvent). In the collection the
     * rows show each lexicon's collect count.
     */
    public static ExpandBottomSheetDialog showChooseLexicon(Context context, LexiconInfoBean lexiconInfo, final boolean collect) {
        final ExpandBottomSheetDialog dialog = new ExpandBottomSheetDialog(context);
        View contentView = View.inflate(context, R.layout.dialog_choose_lexicon_sheet, null);
        dialog.setContentView(contentView);
        List<LexiconInfoBean.DataBean.LexiconListBean> lexicons = new ArrayList<>();
        // A null catalogue, null data or a group with a null list is skipped, so missing data
        // gives an empty sheet instead of an exception.
        if (lexiconInfo != null && lexiconInfo.getData() != null) {
            for (LexiconInfoBean.DataBean group : lexiconInfo.getData()) {
                if (group.getLexiconList() != null) {
                    lexicons.addAll(group.getLexiconList());
                }
            }
        }
        // The current choice is read once, when the sheet opens, and rows compare against this
        // snapshot by id rather than by object.
        final LexiconInfoBean.DataBean.LexiconListBean current = collect ? AppDataHolder.UserInfo.collectLexicon
                : AppDataHolder.UserInfo.radioLexicon;
        BaseQuickAdapter<LexiconInfoBean.DataBean.LexiconListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<LexiconInfoBean.DataBean.LexiconListBean, BaseViewHolder>(R.layout.item_choose_lexicon_sheet, lexicons) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, LexiconInfoBean.DataBean.LexiconListBean item) {
                        boolean selected = current != null && current.getId() == item.getId();
                        // Radio rows show the lexicon's word count, and collection rows show the
                        // user's collect count, which is 0 without user info. For example, a
                        // collected lexicon with 12 saved words reads "收藏 :12词" and a radio
                        // lexicon with 300 words reads "300词".
                        int count = !collect ? item.getWordCount()
                                : item.getUserLexiconInfo() == null ? 0 : item.getUserLexiconInfo().getCollectCount();
                        holder.setText(R.id.tv_sheet_lexicon_name, item.getName());
                        holder.setText(R.id.tv_sheet_lexicon_count, (collect ? "收藏 :" : "") + count + "词");
                        // The check mark is hidden on every row except the selected one.
                        holder.setGone(R.id.iv_sheet_lexicon_select, !selected);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the flattened list, which is also the adapter's data, so the tapped
            // row's bean is looked up directly.
            LexiconInfoBean.DataBean.LexiconListBean chosen = lexicons.get(position);
            // The choice is written to AppDataHolder before the event is posted, so a subscriber
            // that reads it there already sees the new lexicon.
            if (collect) {
                AppDataHolder.UserInfo.collectLexicon = chosen;
                EventBus.getDefault().post(new LexiconSelectEvent(chosen));
            } else {
                AppDataHolder.UserInfo.radioLexicon = chosen;
                EventBus.getDefault().post(new LexiconEvent(chosen));
            }
            dialog.dismiss();
        });
        RecyclerView list = contentView.findViewById(R.id.rv_sheet_lexicon);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Cancel only closes the sheet and leaves the current choice as it was.
        contentView.findViewById(R.id.tv_sheet_lexicon_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
