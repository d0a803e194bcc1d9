/*
 * Makes a SubsectionSeekBar stop only at evenly spaced points. Every progress change is passed to
 * the bar as its raw progress. On release, the SeekBar is moved to the nearest stop, that stop's
 * index is stored, and the labels are refreshed. The stops split the maximum progress into
 * sectionCount - 1 equal steps.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.widget.SeekBar;

public final class SubsectionSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SubsectionSeekBar subsectionSeekBar;

    public SubsectionSeekBarListener(SubsectionSeekBar subsectionSeekBar) {
        this.subsectionSeekBar = subsectionSeekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.subsectionSeekBar.getClass();
        // This runs for every change, whether it comes from the user or from setProgress calls in
        // onStopTrackingTouch.
        SubsectionSeekBar.setRawProgress(this.subsectionSeekBar, i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.subsectionSeekBar.getClass();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // These are the step width between stops and half a step, which is the snapping tolerance.
        // For example, a maximum of 100 with 5 sections gives a step of 25 and a half step of
        // 12.5.
        float maxProgress = (float) SubsectionSeekBar.getMaxProgress(this.subsectionSeekBar) / (SubsectionSeekBar.getSectionCount(this.subsectionSeekBar) - 1);
        float f = maxProgress / 2.0f;
        // A value within half a step of the end snaps to the last stop; for example, 90 > 87.5
        // selects index 4.
        if (SubsectionSeekBar.getCurrentValue(this.subsectionSeekBar) > SubsectionSeekBar.getMaxProgress(this.subsectionSeekBar) - f) {
            seekBar.setProgress(SubsectionSeekBar.getMaxProgress(this.subsectionSeekBar));
            SubsectionSeekBar.setSelectedIndex(this.subsectionSeekBar,
                    SubsectionSeekBar.getSectionCount(this.subsectionSeekBar) - 1);
            SubsectionSeekBar.refreshLabels(SubsectionSeekBar.getTrackView(this.subsectionSeekBar),
                    SubsectionSeekBar.getThumbView(this.subsectionSeekBar), SubsectionSeekBar.getLabelWidth(this.subsectionSeekBar));
            this.subsectionSeekBar.getClass();
        } else if (SubsectionSeekBar.getCurrentValue(this.subsectionSeekBar) < f) {
            seekBar.setProgress(0);
            SubsectionSeekBar.setSelectedIndex(this.subsectionSeekBar, 0);
            SubsectionSeekBar.refreshLabels(SubsectionSeekBar.getTrackView(this.subsectionSeekBar),
                    SubsectionSeekBar.getThumbView(this.subsectionSeekBar), SubsectionSeekBar.getLabelWidth(this.subsectionSeekBar));
            this.subsectionSeekBar.getClass();
        } else {
            float f2 = 0.0f;
            int i = 0;
            // The loop walks stop by stop until it reaches or passes the current value; for
            // example, a value of 60 ends with f2 = 75 and i = 3.
            while (SubsectionSeekBar.getCurrentValue(this.subsectionSeekBar) > f2) {
                f2 += maxProgress;
                i++;
            }
            // The code then picks that stop or the one below it. A value of 60 < 62.5 gives
            // progress 50 and index 2, while a value of 70 keeps 75 and index 3.
            if (SubsectionSeekBar.getCurrentValue(this.subsectionSeekBar) < f2 - f) {
                seekBar.setProgress(Math.round(f2 - maxProgress));
                i--;
            } else {
                seekBar.setProgress(Math.round(f2));
            }
            SubsectionSeekBar.setSelectedIndex(this.subsectionSeekBar, i);
            this.subsectionSeekBar.getClass();
            SubsectionSeekBar.refreshLabels(SubsectionSeekBar.getTrackView(this.subsectionSeekBar),
                    SubsectionSeekBar.getThumbView(this.subsectionSeekBar), SubsectionSeekBar.getLabelWidth(this.subsectionSeekBar));
        }
    }
}
