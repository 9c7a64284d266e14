/*
 * Adapter that shows one cell per color string, inflating R.layout.item and filling its background
 * with the color parsed for that position; getCount follows the array length.
 */
package elmetra.sqlite.kkk;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class Grid extends BaseAdapter {

	private final String[] gridcolor;

	private Context mContext;

	public Grid(Context c, String[] coloringups) {
		mContext = c;
		this.gridcolor = coloringups;
	}

	@Override
	public int getCount() {
		return gridcolor.length;
	}

	@Override
	public Object getItem(int position) {
		// Position is the only handle: no item object or id is exposed.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view;

		if (convertView == null) {
			view = li.inflate(R.layout.item, null);
		} else {
			view = convertView;
		}
		// Recycled views must get the color of their new position too
		view.setBackgroundColor(Color.parseColor(gridcolor[position]));
		return view;
	}

}
