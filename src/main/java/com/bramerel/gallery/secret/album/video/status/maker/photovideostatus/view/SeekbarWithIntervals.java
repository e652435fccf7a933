package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import app.ui.widget.SeekbarIntervalListener;

/**
 * A seek bar with a label over each of its steps (setIntervals); the label of the chosen step is
 * highlighted (SeekbarIntervalListener).
 */
public class SeekbarWithIntervals extends LinearLayout {
    private final LinearLayout intervalLayout;
    private final SeekBar seekBar;

    public SeekbarWithIntervals(Context context) {
        this(context, null);
    }

    public SeekbarWithIntervals(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        intervalLayout = new LinearLayout(context);
        intervalLayout.setOrientation(HORIZONTAL);
        seekBar = new SeekBar(context);
        addView(intervalLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static LinearLayout getIntervalLayout(SeekbarWithIntervals view) {
        return view.intervalLayout;
    }

    /** One label per step; the bar gets as many steps. */
    public void setIntervals(List<String> intervals) {
        intervalLayout.removeAllViews();
        for (String interval : intervals) {
            TextView label = new TextView(getContext());
            label.setText(interval);
            label.setGravity(Gravity.CENTER);
            intervalLayout.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        seekBar.setMax(Math.max(intervals.size() - 1, 0));
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(new SeekbarIntervalListener(this, listener));
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }
}
