/*
 * Checks the app's small helpers under Robolectric: the chart's series and axis ranges, and the
 * log path from LogUtil through CacheControl to coloured list rows. It also covers the cache's
 * replace-on-add, the folders Setting creates, and the confirm dialog's texts and click listener.
 * The log test reads only the last cached entry, so earlier entries in the shared cache do not
 * affect it.
 */
package com.norvelin.scan_nfc.aicde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvelin.scan_nfc.R;
import com.norvelin.scan_nfc.aicde.common.CommonTxTDialog;
import com.norvelin.scan_nfc.aicde.common.Setting;
import com.norvelin.scan_nfc.aicde.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {
    @Test
    public void chartPlotsValuesAndRanges() {
        ChartControl chart = new ChartControl(RuntimeEnvironment.getApplication());
        XYSeries series = chart.get_chart().getDataset().getSeriesAt(0);
        // A bare y array is plotted against x = 1, 2, 3, so point 1 is (2, 7).
        chart.changeData(new float[]{5, 7, 6});
        assertEquals(3, series.getItemCount());
        assertEquals(2.0, series.getX(1), 0);
        assertEquals(7.0, series.getY(1), 0);
        // Given x values the series is replaced, not extended: two points, the second at x 1.5.
        chart.changeData(new float[]{0.5f, 1.5f}, new float[]{-1, 1});
        assertEquals(2, series.getItemCount());
        assertEquals(1.5, series.getX(1), 0);

        XYMultipleSeriesRenderer renderer = chart.get_chart().getRenderer();
        chart.setChartSettings(0, 400, -2, 2);
        // The two-argument form sets only the y range, so the x maximum of 400 from the call
        // before stays.
        chart.setChartSettings(-5, 5);
        assertEquals(400.0, renderer.getXAxisMax(), 0);
        assertEquals(-5.0, renderer.getYAxisMin(), 0);
        assertEquals(5.0, renderer.getYAxisMax(), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loggedErrorShowsRedAndPlainEntryBlack() {
        // The exception's message is stored in the cached log behind the prefix 错误： (error).
        LogUtil.GetInstance().append(new Exception("读取超时"));
        List<String> log = (List<String>) CacheControl.GetInstance().get(CacheControl.Key_Log);
        assertEquals("错误：读取超时", log.get(log.size() - 1));

        CustomListAdapter adapter = new CustomListAdapter(RuntimeEnvironment.getApplication(), R.layout.item_log,
                Arrays.asList("错误：读取超时", "连接成功"));
        View row = adapter.getView(0, null, null);
        TextView text = row.findViewById(R.id.tv_log);
        assertEquals(Color.RED, text.getCurrentTextColor());
        // Passing row back returns the same view, so text still points at its TextView; the reused
        // row must turn black again instead of keeping the red of the error entry.
        assertEquals(row, adapter.getView(1, row, null));
        assertEquals("连接成功", text.getText().toString());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }

    @Test
    public void cacheReplacesValuesAndSettingMakesFolders() {
        CacheControl cache = CacheControl.GetInstance();
        assertNull(cache.get("none"));
        // The second add for the same key replaces the first value.
        cache.addOrUpdate(CacheControl.Key_Value_RPM, 1480);
        cache.addOrUpdate(CacheControl.Key_Value_RPM, 1500);
        assertEquals(1500, cache.get(CacheControl.Key_Value_RPM));

        // Constructing Setting is enough to create AIC8600/BaseSetting under external storage.
        Setting setting = new Setting();
        File root = new File(Environment.getExternalStorageDirectory(), "AIC8600");
        assertTrue(new File(root, "BaseSetting").isDirectory());
        assertEquals(root.getPath() + "/", setting.getData_Root_Director());
        // Directory 6 maps to BaseSetting and 1 to the root, each path ending in a slash.
        assertEquals(root.getPath() + "/BaseSetting/", setting.getData_Media_Director(6));
        assertEquals(root.getPath() + "/", setting.getData_Media_Director(1));
    }

    @Test
    public void confirmDialogShowsTextAndReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        CommonTxTDialog dialog = new CommonTxTDialog(activity, R.style.popup_dialog_anim, "是否退出？", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked.add(v.getId());
                    }
                });
        dialog.show();
        assertEquals("是否退出？", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        Button confirm = dialog.findViewById(R.id.dialog_comfirm);
        assertEquals("确定", confirm.getText().toString());
        // Confirm and cancel both reach the one listener, which records their view ids in click
        // order.
        confirm.performClick();
        dialog.findViewById(R.id.dialog_cancle).performClick();
        assertEquals(Arrays.asList(R.id.dialog_comfirm, R.id.dialog_cancle), clicked);
    }
}
