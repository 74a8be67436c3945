/*
 * Shows a full-width bottom dialog with two video choices and a cancel item, and the user cannot
 * cancel it directly. The constructor stores the caller listener before init inflates the layout,
 * initView wires each item's click to that listener, and then the window is sized. The listener
 * gets the tapped view and tells items apart by id. Closing the dialog is left to the caller.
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
 * 选择视频
 */
public class SelectVideoDialog extends Dialog {

    private View.OnClickListener mListener;


    public SelectVideoDialog(Context context,int themeResId,  View.OnClickListener listener) {
        super(context, themeResId);
        this.mListener = listener;
        init(context);
    }

    private void init(Context context) {
        // The back key and outside taps are ignored, and no handler below dismisses the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        View layoutView = View.inflate(context, R.layout.dialog_video_select, null);
        this.setContentView(layoutView);
        initView(layoutView);
    }

    private void initView(View layoutView) {
        TextView dialogMiniVideo = layoutView.findViewById(R.id.dialog_mini_video);
        TextView dialogSelectVideo = layoutView.findViewById(R.id.dialog_select_video);
        TextView cancel = layoutView.findViewById(R.id.dialog_cancle);

        // All three items, cancel included, pass their view to the same listener.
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

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        // The width is set to the screen width in pixels and the window sits at the bottom, fully
        // opaque.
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
