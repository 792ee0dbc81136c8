/*
 * Lists recent photo paths as image cells the user can tick and untick, with no limit on how many.
 * Each path has a checked state in checkedMap, and each ticked photo is held as a File in
 * selectedFiles in the order it was ticked. convert redraws a row from checkedMap and sets the
 * image's tap handler. toggleSelect flips the state, restyles that row in place and passes the
 * updated list to the callback. clearSelection resets every state and redraws all rows.
 */
package com.zenrelor.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrelor.im.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.file.callback.FileListCallback;

import glide.GlideImageRequest;

/**
 * 最近照片选择
 */
public class RecentPhotoSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> photoList;
    private Context context;
    private FileListCallback callback;
    private final int maxCount = Integer.MAX_VALUE; // 无选择数量限制
    /**
     * Holds no duplicates because of the contains checks in toggleSelect; File.equals compares
     * paths, so a new File made from the same path counts as a match.
     */
    private List<File> selectedFiles = new ArrayList<>();
    /**
     * Filled with false for every path in the constructor; convert and toggleSelect unbox the
     * value here, so every path shown must already have an entry.
     */
    private Map<String, Boolean> checkedMap = new HashMap<>();

    /**
     * With null data the loop runs zero times and checkedMap stays empty; photoList keeps the same
     * list reference the adapter shows.
     */
    public RecentPhotoSelectAdapter(Context context, @Nullable List<String> data, FileListCallback callback) {
        super(R.layout.item_bottom_input_camera, data);
        this.context = context;
        this.photoList = data;
        this.callback = callback;
        for (int i = 0; i < (data != null ? data.size() : 0); i++) {
            checkedMap.put(data.get(i), false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        File file = new File(item);
        GlideImageRequest.of(helper.<ImageView>getView(R.id.iv_recentPhoto))
                .forContext(context).load(file).execute();
        helper.getView(R.id.iv_recentPhoto).setOnClickListener(v -> toggleSelect(helper, item, file, v));
        TextView ratioView = helper.getView(R.id.tv_select);
        if (checkedMap.get(item)) {
            ratioView.setBackgroundResource(R.mipmap.im_ic_pic_selected);
            ratioView.setText((selectedFiles.indexOf(file) + 1) + "");
            helper.getView(R.id.ln_select).setVisibility(View.VISIBLE);
        } else {
            ratioView.setBackgroundResource(R.mipmap.ic_common_checkbox_normal);
            ratioView.setText("");
            helper.getView(R.id.ln_select).setVisibility(View.GONE);
        }

    }

    /**
     * Updates only this row's views and does not call notify; the callback fires only when
     * selectedFiles really changed. When ticking, the badge shows the list size after the add, so
     * a third pick shows "3".
     */
    private void toggleSelect(BaseViewHolder helper, String path, File file, View view) {
        TextView ratioView = helper.getView(R.id.tv_select);
        if (checkedMap.get(path)) {
            // 取消勾选
            checkedMap.put(path, false);
            helper.getView(R.id.ln_select).setVisibility(View.GONE);
            ratioView.setBackgroundResource(R.drawable.im_ic_pic_normal);
            ratioView.setText("");
            if (selectedFiles.contains(file)) {
                selectedFiles.remove(file);
                callback.onSelectedChanged(selectedFiles); // 只传递更新后的文件列表
            }
        } else {
            // 勾选
            checkedMap.put(path, true);
            helper.getView(R.id.ln_select).setVisibility(View.VISIBLE);
            if (!selectedFiles.contains(file)) {
                selectedFiles.add(file);
                callback.onSelectedChanged(selectedFiles); // 只传递更新后的文件列表
            }
            ratioView.setBackgroundResource(R.mipmap.im_ic_pic_selected);
            ratioView.setText(selectedFiles.size() + "");
        }
    }


    /**
     * Needs a non-null photoList. It fires no callback: listeners learn of the cleared state only
     * through getSelectedFiles or later taps.
     */
    public void clearSelection() {
        for (int i = 0; i < photoList.size(); i++) {
            checkedMap.put(photoList.get(i), false);
        }
        selectedFiles.clear();
        notifyDataSetChanged();
    }

    // 获取选中文件
    public List<File> getSelectedFiles() {
        return selectedFiles;
    }
}
