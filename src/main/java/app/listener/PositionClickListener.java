package app.listener;

import android.view.View;

/**
 * Forwards each click to a callback together with the position fixed at construction, so one
 * callback can serve many items.
 */
public final class PositionClickListener implements View.OnClickListener {

	final int position;
	final OnPositionClick callback;

	public PositionClickListener(OnPositionClick callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		callback.onPositionClick(position, v);
	}

	public interface OnPositionClick {
		void onPositionClick(int position, View view);
	}
}
