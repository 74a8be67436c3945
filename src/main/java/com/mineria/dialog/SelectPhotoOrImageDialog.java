/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers video, photo, image and
 * file choices plus a cancel item, and cannot be cancelled by the user directly. The constructor
 * stores one caller listener and four visibility values, then init inflates the layout and
 * initView applies the visibilities, routes every item's click to that listener and sizes the
 * window. The listener receives the tapped view, so it tells the choices apart by view id. No
 * click handler here dismisses the dialog, so closing it is up to the caller.
 */
package com.mineria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mineria.R;

/**
 * 选择照片或图片
 */
public class SelectPhotoOrImageDialog extends Dialog {

    private View.OnClickListener mListener;
    /**
     * Each value is passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE
     * or View.GONE.
     */
    private int isPhotoShow;
    private int isVideoShow;
    private int isImgShow;
    private int isFileShow;

    public SelectPhotoOrImageDialog(Context context,int themeResId,  int isVideoShow,int isPhotoShow, int isImgShow,int isFileShow, View.OnClickListener listener) {
        super(context, themeResId);
        this.mListener = listener;
        this.isVideoShow = isVideoShow;
        this.isImgShow = isImgShow;
        this.isFileShow = isFileShow;
        this.isPhotoShow = isPhotoShow;
        // The fields are assigned before init because initView reads them while the constructor is
        // still running.
        init(context);
    }

    private void init(Context context) {
        // The back key and taps outside the dialog do nothing, so the dialog closes only when the
        // caller dismisses it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        View layoutView = View.inflate(context, R.layout.dialog_photo_or_image_select, null);
        this.setContentView(layoutView);
        initView(layoutView);
    }

    private void initView(View layoutView) {
        TextView dialogMiniVideo = layoutView.findViewById(R.id.dialog_mini_video);
        TextView dialogSelectVideo = layoutView.findViewById(R.id.dialog_select_video);
        TextView dialogPhotoTv = layoutView.findViewById(R.id.dialog_photo_tv);
        TextView dialogSelectImg = layoutView.findViewById(R.id.dialog_select_img);
        TextView dialogSelectFile = layoutView.findViewById(R.id.dialog_select_file);
        TextView cancle = layoutView.findViewById(R.id.dialog_cancle);
        // One value governs both video entries, so they are always shown or hidden together.
        dialogMiniVideo.setVisibility(isVideoShow);
        dialogSelectVideo.setVisibility(isVideoShow);
        dialogPhotoTv.setVisibility(isPhotoShow);
        dialogSelectImg.setVisibility(isImgShow);
        dialogSelectFile.setVisibility(isFileShow);
        // Every item, cancel included, forwards the same view to the one listener without closing
        // the dialog.
        dialogMiniVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        dialogSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        dialogPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        dialogSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        dialogSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        // The window is stretched to the full screen width in pixels and anchored at the bottom,
        // and alpha 1 keeps it fully opaque.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        lp.width = width; // 宽度
        dialogWindow.setAttributes(lp);
    }
}
