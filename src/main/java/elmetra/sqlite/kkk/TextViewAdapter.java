/*
 * Shows each string of textViewValues as one grid cell. getView inflates R.layout.item, writes the
 * padded text into its grid_item_label TextView, and recolours the fancy_button_selector
 * background with the two colour strings; recycled cells only get new text. getCount ties the
 * number of cells to the array length, while getItem and getItemId give null and 0 for every
 * position.
 */
package elmetra.sqlite.kkk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextViewAdapter extends BaseAdapter
{
    private Context context;
    private final String[] textViewValues;
	private final float powiekszenie;
	/**
	 * Both strings go through Color.parseColor each time a cell is first built, so they must be
	 * colour strings it accepts, such as #RRGGBB; otherwise getView throws
	 * IllegalArgumentException. kolorKT fills the shape, and kolorKB colours the text and the
	 * stroke.
	 */
	private final String kolorKT, kolorKB; 

    public TextViewAdapter(Context context, float powiekszenie, String[] textViewValues, String kolorKT, String kolorKB) 
    {
        this.context = context;
        this.textViewValues = textViewValues; 
        this.powiekszenie=powiekszenie; 
        this.kolorKT=kolorKT; 
        this.kolorKB=kolorKB; 
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A view is built only when convertView is null. A recycled view keeps its colours, which
        // are the same for every cell, and gets this position's text.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        if (convertView == null) 
        {
            // With a null root, any layout params set on the root element of R.layout.item are not
            // applied.
            gridView = inflater.inflate(R.layout.item, null);
            TextView textView = (TextView) gridView.findViewById(R.id.grid_item_label);
            
            // The size is in scaled pixels. For example, powiekszenie 1.5 gives 12 * 1.5 = 18sp.
            textView.setTextSize(12*powiekszenie);
            // A line break before and after the value adds an empty line above and below it in the
            // cell.
            textView.setText("\n"+textViewValues[position]+"\n");
            textView.setTextColor(Color.parseColor(kolorKB));//czcionka
            textView.setBackgroundResource(R.drawable.fancy_button_selector);//kształt
            StateListDrawable background = (StateListDrawable) textView.getBackground();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) background.getConstantState();
            // The colours are set on the selector's child drawables, read from its constant state.
            // Items 0 and 1 must both be GradientDrawable shapes, or the casts throw
            // ClassCastException.
            Drawable[] children = drawableContainerState.getChildren();
            GradientDrawable gradientDrawableEnabled = (GradientDrawable) children[0];
            GradientDrawable gradientDrawableDisabled = (GradientDrawable) children[1];
            gradientDrawableEnabled.setColor(Color.parseColor(kolorKT));
            gradientDrawableDisabled.setColor(Color.parseColor(kolorKT));
            // The stroke width of 5 is in pixels, so it does not scale with powiekszenie.
            gradientDrawableEnabled.setStroke(5,Color.parseColor(kolorKB));
            gradientDrawableDisabled.setStroke(5,Color.parseColor(kolorKB));
        } 
        else 
        {
            gridView = convertView;
            ((TextView) gridView.findViewById(R.id.grid_item_label)).setText("\n"+textViewValues[position]+"\n");
        }

        return gridView;
    }

	@Override
	public int getCount() {
		// Positions passed to getView run from 0 to length-1, so every index into textViewValues
		// stays in range.
		return textViewValues.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
