/*
 * Robolectric tests for small UI pieces. They check that the photo and video choice dialogs pass
 * every entry's click to one listener and hide entries through their visibility arguments. They
 * check the item offsets GridSpacingItemDecoration gives a three-column grid with and without edge
 * spacing. They also check how SuperCheckBox behaves when clicked with no listener set.
 */
package com.mineria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.dialog.SelectPhotoOrImageDialog;
import com.mineria.dialog.SelectVideoDialog;
import com.mineria.imagepicker.view.GridSpacingItemDecoration;
import com.mineria.imagepicker.view.SuperCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    private Activity activity;
    /**
     * Records each clicked view's id in order, so clickAll can check that every button reached the
     * shared listener and in what sequence.
     */
    private final List<Integer> clicked = new ArrayList<>();
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicked.add(v.getId());
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * performClick fires the listener even on a GONE view, so this also proves that hidden entries
     * stay wired.
     */
    private void clickAll(Dialog dialog, int... ids) {
        dialog.show();
        // Cleared per dialog, so counts from an earlier dialog in the same test do not carry over.
        clicked.clear();
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
        assertEquals(ids.length, clicked.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], (int) clicked.get(i));
        }
    }

    @Test
    public void choiceDialogsShowTheirEntriesAndHandOnClicks() {
        // The visibility assertions below pin how the four visibility arguments map onto the five
        // entries, with the two video entries switched together.
        SelectPhotoOrImageDialog photo = new SelectPhotoOrImageDialog(activity, 0,
                View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, listener);
        clickAll(photo, R.id.dialog_photo_tv, R.id.dialog_select_img, R.id.dialog_mini_video,
                R.id.dialog_select_video, R.id.dialog_select_file, R.id.dialog_cancle);
        assertEquals(View.GONE, photo.findViewById(R.id.dialog_mini_video).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.dialog_select_video).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.dialog_photo_tv).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.dialog_select_img).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.dialog_select_file).getVisibility());

        // Both SelectVideoDialog copies, each with its own package and R ids, are held to the same
        // three entries.
        clickAll(new SelectVideoDialog(activity, 0, listener),
                R.id.dialog_mini_video, R.id.dialog_select_video, R.id.dialog_cancle);
        clickAll(new io.flutter.plugins.webviewflutter.dialog.SelectVideoDialog(activity, 0, listener),
                io.flutter.plugins.webviewflutter.R.id.dialog_mini_video,
                io.flutter.plugins.webviewflutter.R.id.dialog_select_video,
                io.flutter.plugins.webviewflutter.R.id.dialog_cancle);
    }

    /**
     * Lays out six 90x90 cells in a 3-column grid 300 px wide, giving two rows, then asks the
     * decoration directly for each laid-out child's offsets.
     */
    private List<Rect> offsets(boolean includeEdge) {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(90, 90));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 600);
        // Three spans with 10 px spacing; the flag picks which of the two expected offset patterns
        // applies.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 10, includeEdge);
        List<Rect> result = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Rect rect = new Rect();
            // A fresh State is enough here because the offsets shown depend only on each child's
            // position.
            decoration.getItemOffsets(rect, grid.getChildAt(i), grid, new RecyclerView.State());
            result.add(rect);
        }
        return result;
    }

    @Test
    public void gridSpacingOffsetsWithAndWithoutEdges() {
        // With edges, column c gets left 10−c·10/3 and right (c+1)·10/3 in integer division: lefts
        // 10, 7, 4 and rights 3, 6, 10; only the first row gets a top of 10, and every row gets a
        // bottom of 10.
        assertEquals(Arrays.asList(new Rect(10, 10, 3, 10), new Rect(7, 10, 6, 10), new Rect(4, 10, 10, 10),
                new Rect(10, 0, 3, 10), new Rect(7, 0, 6, 10), new Rect(4, 0, 10, 10)), offsets(true));
        // Without edges, left is c·10/3 and right is 10−(c+1)·10/3: lefts 0, 3, 6 and rights 7, 4,
        // 0; only the second row gets a top of 10, and no item gets a bottom.
        assertEquals(Arrays.asList(new Rect(0, 0, 7, 0), new Rect(3, 0, 4, 0), new Rect(6, 0, 0, 0),
                new Rect(0, 10, 7, 0), new Rect(3, 10, 4, 0), new Rect(6, 10, 0, 0)), offsets(false));
    }

    @Test
    public void checkBoxWithoutListenerPlaysClick() {
        final List<Integer> sounds = new ArrayList<>();
        // Overriding playSoundEffect records the sound instead of playing it.
        SuperCheckBox box = new SuperCheckBox(activity) {
            @Override
            public void playSoundEffect(int soundConstant) {
                sounds.add(soundConstant);
            }
        };
        // performClick returns false because no OnClickListener is set, yet the box still toggles
        // to checked and plays the click sound.
        assertFalse(box.performClick());
        assertTrue(box.isChecked());
        assertTrue(sounds.contains(SoundEffectConstants.CLICK));
    }
}
