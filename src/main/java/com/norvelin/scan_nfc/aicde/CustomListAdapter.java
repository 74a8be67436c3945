/*
 * Shows log strings one per row. A row is coloured red when its text starts with a fixed error
 * prefix and black otherwise.
 */
package com.norvelin.scan_nfc.aicde;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvelin.scan_nfc.R;

import java.util.List;

public class CustomListAdapter extends ArrayAdapter{
    private List<String> items;
    private int layoutId;
    private Context mContext;

    /**
     * The layout resource must contain a TextView with id tv_log, because getView fills that view.
     */
    public CustomListAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        mContext = context;
        layoutId = resource;
        items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; a reused row is simply
        // refilled below.
        if (convertView == null) {
            LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutId, null);
        }
        TextView logItem = convertView.findViewById(R.id.tv_log);
        // For a null entry, the row is returned without its text or colour being changed.
        if (items.get(position) != null) {
            // error entries are shown in red
            if(items.get(position).startsWith("错误")){
                logItem.setTextColor(Color.RED);
            }else {
                // Black is set explicitly because a recycled row may still be red from an earlier
                // error entry.
                logItem.setTextColor(Color.BLACK);
            }

            logItem.setText(items.get(position));
        }
        return convertView;
    }
}
