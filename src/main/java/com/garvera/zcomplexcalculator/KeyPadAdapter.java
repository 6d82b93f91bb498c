package com.garvera.zcomplexcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * The buttons of a keypad GridView. Type 0 is the basic keypad; any other type is the advanced
 * keypad, whose buttons carry the SHIFT key of their place as their tag.
 */
public class KeyPadAdapter extends BaseAdapter {

	private final Context context;
	private final int type;
	private final String[] keys;
	private final String[] shiftKeys;
	private View.OnClickListener onButtonClickListener;
	private View.OnLongClickListener onLongButtonClickListener;

	public KeyPadAdapter(Context context, int type) {
		this.context = context;
		this.type = type;
		keys = context.getResources().getStringArray(type == 0 ? R.array.basicbtns : R.array.advancedbtns);
		// shift_keys is indexed by the same position as keys. For the advanced keypad it needs at
		// least as many entries as advancedbtns; the basic keypad never reads it.
		shiftKeys = context.getResources().getStringArray(R.array.shift_keys);
	}

	public void setOnButtonClickListener(View.OnClickListener listener) {
		onButtonClickListener = listener;
	}

	public void setOnLongButtonClickListener(View.OnLongClickListener listener) {
		onLongButtonClickListener = listener;
	}

	@Override
	public int getCount() {
		return keys.length;
	}

	@Override
	public Object getItem(int position) {
		return keys[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused, so text and tag are set again on every call. The old
		// position's values do not stick.
		Button button = (Button) (convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(type == 0 ? R.layout.keypad_button : R.layout.advanced_keypad_button, parent, false));
		button.setText(keys[position]);
		// An empty shift entry leaves the button untagged, so SHIFT types its own label.
		button.setTag(type == 0 || shiftKeys[position].isEmpty() ? null : shiftKeys[position]);
		// Listeners are only set when present; a recycled button keeps any listener it already
		// had.
		if (onButtonClickListener != null) {
			button.setOnClickListener(onButtonClickListener);
		}
		if (onLongButtonClickListener != null) {
			button.setOnLongClickListener(onLongButtonClickListener);
		}
		return button;
	}
}
