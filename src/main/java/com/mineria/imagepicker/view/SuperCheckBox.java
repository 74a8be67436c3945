/*
 * A checkbox that plays the standard click sound itself when the base performClick reports that no
 * click listener ran.
 */
package com.mineria.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SuperCheckBox extends AppCompatCheckBox {
    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // The base call returns true only when an OnClickListener was invoked, and only in that
        // case has it already played the sound.
        boolean isClick=super.performClick();
        //如果不是click的回调，增加按钮点击声
        if(!isClick){
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return isClick;
    }
}
