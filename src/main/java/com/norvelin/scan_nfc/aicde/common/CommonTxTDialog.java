/*
 * Shows a dialog that cannot be cancelled and holds a message with confirm and cancel buttons,
 * both of which forward clicks to one caller-supplied listener. The constructor stores the texts
 * and the listener before it calls init. Init inflates the layout, and initView then copies those
 * fields into the views, so the fields must be set before init runs.
 */
package com.norvelin.scan_nfc.aicde.common;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norvelin.scan_nfc.R;

/**
 * 
 * 描述：自定义对话框
 */
public class CommonTxTDialog extends Dialog {

    private View.OnClickListener mListener;
    private String mContentTxt;
    public String mComfirmTxt;

    public CommonTxTDialog(Context context, int theme, String mContentTxt,
    					   String mComfirmTxt, View.OnClickListener listener) {
        super(context, theme);
        this.mListener = listener;
        this.mContentTxt = mContentTxt;
        this.mComfirmTxt = mComfirmTxt;
        init(context);
    }

    /**
     * 描述：初始化View
     * @param context 上下文对象
     */
    private void init(Context context) {
    	// Back presses and outside touches are both blocked, so the dialog closes only when code,
    	// such as the shared listener, dismisses it.
    	setCancelable(false);//不能点击消失
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.widget_dialog_relogin, null);
        setContentView(view);
        initView(view);

    }

    /**
     * 描述：初始化View组件对象
     * @param view View对象
     */
    private void initView(View view) {
        TextView textView = view.findViewById(R.id.dialog_text);
        Button comfirmButton = view.findViewById(R.id.dialog_comfirm);
        Button cancleButton = view.findViewById(R.id.dialog_cancle);
        textView.setText(this.mContentTxt);
        comfirmButton.setText(this.mComfirmTxt);

        comfirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons reach the same listener, which must tell them apart by the clicked
                // view, for example by its id; a null listener throws on the first click.
                mListener.onClick(v);
            }
        });

        cancleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.onClick(v);
            }
        });

        // 设置dialog显示位置
        DisplayMetrics d  = getContext().getResources().getDisplayMetrics();
        int screenWidth = d.widthPixels;

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0F;
        // Uses integer math, so a 1080-pixel-wide screen gives 1080 * 5 / 6 = 900 pixels.
        lp.width = screenWidth * 5 / 6;
        dialogWindow.setAttributes(lp);
    }
}
