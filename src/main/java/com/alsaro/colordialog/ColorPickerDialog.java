/*
 * Builds a grid of fixed colour swatches inside a dialog and reports the one that is tapped. The
 * constructor lays out COLORS in rows of COLUMNS, tags each swatch view with its colour and makes
 * the dialog itself the click handler. onClick reads the tag back, passes it to the listener, then
 * dismisses the dialog.
 */
package com.alsaro.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog of colour swatches; tapping one hands its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {
	private static final int[] COLORS = { 0xFF000000, 0xFF888888, 0xFFFFFFFF, 0xFFF44336,
			0xFFFF9800, 0xFFFFEB3B, 0xFF8BC34A, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3,
			0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63, 0xFF795548, 0xFFCCCCCC };
	private static final int COLUMNS = 5;
	private final ColorPickedListener listener;

	public ColorPickerDialog(Context context, ColorPickedListener listener) {
		super(context);
		this.listener = listener;
		setTitle("Pick a colour");

		// Swatch side is 48 dp converted to pixels; at density 2 that is 96 px, cast down to an
		// int.
		int size = (int) (48 * context.getResources().getDisplayMetrics().density);
		LinearLayout grid = new LinearLayout(context);
		grid.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < COLORS.length; i++) {
			// A new row starts at indexes 0, 5 and 10, so the 15 colours make three rows of five.
			// Index 0 always opens a row, so row is never null at addView.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(context);
				grid.addView(row);
			}
			View swatch = new View(context);
			swatch.setBackgroundColor(COLORS[i]);
			swatch.setTag(Integer.valueOf(COLORS[i]));
			swatch.setOnClickListener(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(4, 4, 4, 4);
			row.addView(swatch, params);
		}
		setContentView(grid);
	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer set in the constructor; the listener runs before the dialog
		// closes.
		listener.onColorPicked(((Integer) v.getTag()).intValue());
		dismiss();
	}
}
