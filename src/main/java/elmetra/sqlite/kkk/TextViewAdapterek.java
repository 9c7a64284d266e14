/*
 * Fills grid cells the same way as TextViewAdapter. Each string of textViewValues goes into the
 * grid_item_label TextView of an inflated R.layout.item, and that view's selector background is
 * recoloured from kolorKT and kolorKB when the view is first built. Recycled views only get new
 * text. Cells here use base size 13 and put two empty lines above the value.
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

//TextView z podziałem wiersz odstęp wiersz
public class TextViewAdapterek extends BaseAdapter
{
    private Context context;
    private final String[] textViewValues;
	private final float powiekszenie;
	/**
	 * kolorKT colours the shape fill, and kolorKB colours the text and the 5-pixel stroke.
	 * Color.parseColor throws IllegalArgumentException if either is not a colour string it
	 * accepts.
	 */
	private final String kolorKT, kolorKB; 

    public TextViewAdapterek(Context context, float powiekszenie, String[] textViewValues, String kolorKT, String kolorKB) 
    {
        this.context = context;
        this.textViewValues = textViewValues; 
        this.powiekszenie=powiekszenie; 
        this.kolorKT=kolorKT; 
        this.kolorKB=kolorKB; 
    }

    /**
     * Same as TextViewAdapter, except for a larger text size and two leading line breaks. A
     * recycled view gets this position's text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        if (convertView == null) 
        {
            gridView = inflater.inflate(R.layout.item, null);
            TextView textView = (TextView) gridView.findViewById(R.id.grid_item_label);
            
            // The size is in scaled pixels. For example, powiekszenie 1.5 gives 13 * 1.5 = 19.5sp.
            textView.setTextSize(13*powiekszenie);
            // The value has two line breaks before it and one after, so it sits below two empty
            // lines with one empty line under it. The recycled branch writes the same padding, so
            // recycled and fresh cells match.
            textView.setText("\n\n"+textViewValues[position]+"\n");
            textView.setTextColor(Color.parseColor(kolorKB));//czcionka
            textView.setBackgroundResource(R.drawable.fancy_button_selector);//kształt
            StateListDrawable background = (StateListDrawable) textView.getBackground();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) background.getConstantState();
            // Items 0 and 1 of the selector's constant state are cast to GradientDrawable, so the
            // resource needs at least two shape items in that order.
            Drawable[] children = drawableContainerState.getChildren();
            GradientDrawable gradientDrawableEnabled = (GradientDrawable) children[0];
            GradientDrawable gradientDrawableDisabled = (GradientDrawable) children[1];
            gradientDrawableEnabled.setColor(Color.parseColor(kolorKT));
            gradientDrawableDisabled.setColor(Color.parseColor(kolorKT));
            gradientDrawableEnabled.setStroke(5,Color.parseColor(kolorKB));
            gradientDrawableDisabled.setStroke(5,Color.parseColor(kolorKB));
        } 
        else 
        {
            gridView = convertView;
            ((TextView) gridView.findViewById(R.id.grid_item_label)).setText("\n\n"+textViewValues[position]+"\n");
        }

        return gridView;
    }

	@Override
	public int getCount() {
		return textViewValues.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable id is offered: getItem gives null and getItemId gives 0 for
		// every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
