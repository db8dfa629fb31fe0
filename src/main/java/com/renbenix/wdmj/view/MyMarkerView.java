/*
 * Picks the marker text for a tapped chart point from the tag in getData and the value from getY.
 */
package com.renbenix.wdmj.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.c.MarkerView;
import com.github.mikephil.charting.d.i;
import com.wd.R;

/**
 * Shows the values of the tapped point. A blood pressure point, tagged "收缩压;D" or "舒张压;S",
 * shows both values; a reference point, tagged "-2", shows nothing.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context) {
        super(context, R.layout.marker_view);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(i e) {
        String name = String.valueOf(e.getData());
        if (name.startsWith("收缩压;")) {
            // The tag's first four characters are the three-character label and the semicolon, so
            // substring(4) is the paired reading. A tag 收缩压;80 at 120 shows 120 and 80.
            tvContent.setText("收缩压:" + e.getY() + "\n舒张压:" + name.substring(4));
        } else if (name.startsWith("舒张压;")) {
            tvContent.setText("收缩压:" + name.substring(4) + "\n舒张压:" + e.getY());
        } else if (name.equals("-2")) {
            tvContent.setText("");
        } else {
            // Any other tag is shown as its own label before the value.
            tvContent.setText(name + ":" + e.getY());
        }
        // Called after setText, so the marker is laid out around the new text.
        super.refreshContent(e);
    }
}
