/*
 * Bottom-anchored, screen-wide dialog built from the dialog_video_select layout, holding three
 * text buttons. Every button click goes to the one listener passed to the constructor, which
 * receives the clicked view and can tell the buttons apart by its id. The dialog cannot be
 * cancelled by back press or an outside touch, and no handler here dismisses it, so closing it is
 * up to that listener.
 */
package io.flutter.plugins.webviewflutter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.flutter.plugins.webviewflutter.R;

public class SelectVideoDialog extends Dialog {
   private View.OnClickListener mListener ;

   public SelectVideoDialog(Context context, int themeResId, View.OnClickListener onClick) {
        super(context, themeResId);
        mListener=onClick;
        init(context);
    }

    private void init (Context context){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_video_select, null);

        setContentView(inflate);
       initView(inflate);
    }

    private void initView(View inflate) {
        TextView mMiniView = inflate.findViewById(R.id.dialog_mini_video);
        TextView mSelectView = inflate.findViewById(R.id.dialog_select_video);
        TextView mCancelView = inflate.findViewById(R.id.dialog_cancle);
        mMiniView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is the constructor argument; if it was null, any tap throws a
                // NullPointerException here.
                mListener.onClick(v);
            }
        });
        mSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });
        //获取屏幕宽度
        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;


        Window window = this.getWindow();

        // Width is set in pixels to the full display width and gravity to the bottom edge; the
        // changed attributes only take effect once they are written back with setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.alpha = 1f;//设置透明度，范围（0-1）
        params.width = width;
        window.setAttributes(params);
    }

}
