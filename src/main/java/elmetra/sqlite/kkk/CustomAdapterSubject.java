/*
 * Builds list rows like CustomAdapter, but with a simpler match: each string in textViewValues is
 * split on the search term eslowo or on its first-letter-capitalised form. The gaps are filled
 * with the term in red, bold upper case. Digits are then wrapped in font tags coloured kolorKT.
 * The resulting HTML is shown in the grid_item_label TextView, with a size from esizik scaled by
 * mpowiekszenie, the Liberation.ttf font, and kolorKB and kolorKM as background and text colours.
 * The settings are fixed in the constructor and shared by every row.
 */
package elmetra.sqlite.kkk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Only two case forms are matched. An all-upper-case occurrence, or a multi-word one with every
 * word capitalised, stays plain in the text.
 */
public class CustomAdapterSubject extends BaseAdapter {
    private Context context;
    private final String[] textViewValues;
    /**
     * Search term. It must be non-null and non-empty, because getView takes substring(0, 1) of it
     * with no length check.
     */
    private String eslowo;
    private int esizik;
    /**
     * Multiplier for the base sp size. For example, step 2 with 1.25 gives 16 × 1.25 = 20 sp.
     */
    private Float mpowiekszenie;
    /**
     * Background colour, later read by Color.parseColor, which throws IllegalArgumentException on
     * an unreadable string.
     */
    private final String kolorKB;
    private final String kolorKM;
    /**
     * Digit colour, inserted unparsed into the font color attributes.
     */
    private final String kolorKT;
    /**
     * Same argument order as CustomAdapter. values is assigned directly, not copied.
     */
    public CustomAdapterSubject(float powiekszenie, int sizik, Context context, String slowo, String[] values, String kolorKT, String kolorKB, String kolorKM) {
        this.context = context;
        textViewValues = values;
        eslowo = slowo;
        esizik = sizik;
        mpowiekszenie = powiekszenie;
        this.kolorKT = kolorKT;
        this.kolorKB = kolorKB;
        this.kolorKM = kolorKM;
    }
    @Override
            public int getCount() {
                // One row per string, so values must not be null.
                return textViewValues.length;
            }
    @Override
            public Object getItem(int position) {
                // Rows are built from textViewValues by position alone, so no item object is
                // returned.
                return null;
            }
    @Override
            public long getItemId(int position) {
                // Every row reports id 0, so ids cannot tell rows apart.
                return 0;
            }

    /**
     * Builds a new row on every call. The two branches inflate the same layout and run the same
     * steps, so convertView has no effect on the result.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 2. Get rowView from inflater
        View rowView = null;
        if (convertView == null) {
            // get layout from lsitem.xml
            rowView = inflater.inflate(R.layout.lsitem, null);
            // set value into textview
            String aText = textViewValues[position];
            // For example, "cat" gives "Cat". If eslowo already starts in upper case, both
            // alternatives in the split pattern are the same string.
            String firstLetterUpperCase = eslowo.substring(0,1).toUpperCase();
            for (int i=1;i<eslowo.length();i++)
            {
                firstLetterUpperCase+=eslowo.substring(i, i+1);
            }
            // A single split on either form, both quoted, so metacharacters in eslowo match only
            // themselves. The limit -1 keeps trailing empty pieces, so a term at the very end of
            // the text is highlighted too.
            String[] pieces = aText.split(Pattern.quote(eslowo)+"|"+Pattern.quote(firstLetterUpperCase), -1);
            // For eslowo "cat" and the text "Cat and cat", the split gives ["", " and ", ""].
            // Joining them puts a CAT highlight at each end, around " and ".
            String finalword = pieces[0];
            for (int i=1;i<pieces.length;i++)
            {
                finalword += "<font color=\"red\"><b>" + eslowo.toUpperCase()+"</b></font>" + pieces[i];
            }
            // Every digit d is first marked as numer+d and only then turned into a tag. This way
            // kolorKT enters the string after all digits are found, and digits in the colour value
            // are not wrapped. Digits in the highlighted term are coloured too.
            String fintmp = "numer";
            finalword = finalword.replaceAll("0", fintmp+"0");
            finalword = finalword.replaceAll("1", fintmp+"1");
            finalword = finalword.replaceAll("2", fintmp+"2");
            finalword = finalword.replaceAll("3", fintmp+"3");
            finalword = finalword.replaceAll("4", fintmp+"4");
            finalword = finalword.replaceAll("5", fintmp+"5");
            finalword = finalword.replaceAll("6", fintmp+"6");
            finalword = finalword.replaceAll("7", fintmp+"7");
            finalword = finalword.replaceAll("8", fintmp+"8");
            finalword = finalword.replaceAll("9", fintmp+"9");
            // For example, "Page 12" ends as "Page " followed by two font tags, one for 1 and one
            // for 2, each in kolorKT.
            finalword = finalword.replaceAll("numer0", "<font color='"+kolorKT+"'>"+"0"+"</font>");
            finalword = finalword.replaceAll("numer1", "<font color='"+kolorKT+"'>"+"1"+"</font>");
            finalword = finalword.replaceAll("numer2", "<font color='"+kolorKT+"'>"+"2"+"</font>");
            finalword = finalword.replaceAll("numer3", "<font color='"+kolorKT+"'>"+"3"+"</font>");
            finalword = finalword.replaceAll("numer4", "<font color='"+kolorKT+"'>"+"4"+"</font>");
            finalword = finalword.replaceAll("numer5", "<font color='"+kolorKT+"'>"+"5"+"</font>");
            finalword = finalword.replaceAll("numer6", "<font color='"+kolorKT+"'>"+"6"+"</font>");
            finalword = finalword.replaceAll("numer7", "<font color='"+kolorKT+"'>"+"7"+"</font>");
            finalword = finalword.replaceAll("numer8", "<font color='"+kolorKT+"'>"+"8"+"</font>");
            finalword = finalword.replaceAll("numer9", "<font color='"+kolorKT+"'>"+"9"+"</font>");
            // The lsitem layout must contain grid_item_label. Otherwise findViewById returns null
            // and the next call throws.
            TextView textView = (TextView) rowView.findViewById(R.id.grid_item_label);
            // Base size is 14 + 2·(esizik−1) sp, so 1 gives 14 and 6 gives 24, scaled by
            // mpowiekszenie. Values outside 1 to 6 keep the layout's default size.
            if(esizik==6)
            {
                textView.setTextSize(24f*mpowiekszenie);
            }
            if(esizik==5)
            {
                textView.setTextSize(22f*mpowiekszenie);
            }
            if(esizik==4)
            {
                textView.setTextSize(20f*mpowiekszenie);
            }
            if(esizik==3)
            {
                textView.setTextSize(18f*mpowiekszenie);
            }
            if(esizik==2)
            {
                textView.setTextSize(16f*mpowiekszenie);
            }
            if(esizik==1)
            {
                textView.setTextSize(14f*mpowiekszenie);
            }
            // Unlike CustomAdapter, neither branch sets gravity or italics here. Its containsDigit
            // is never called.
            textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Liberation.ttf"));
            // Html.fromHtml reads the whole string as HTML, so '<' or '&' in the source text is
            // treated as markup.
            textView.setText(Html.fromHtml(finalword));
            textView.setBackgroundColor(Color.parseColor(kolorKB));
            textView.setTextColor(Color.parseColor(kolorKM));
        }
        else
        {
            // The recycled-view branch also inflates a fresh lsitem row, the same as the first
            // branch.
            // get layout from lsitem.xml
            rowView = inflater.inflate(R.layout.lsitem, null);
            // set value into textview
            String aText = textViewValues[position];
            // From here to the end of this branch, the steps match the first branch line for line.
            String firstLetterUpperCase = eslowo.substring(0,1).toUpperCase();
            for (int i=1;i<eslowo.length();i++)
            {
                firstLetterUpperCase+=eslowo.substring(i, i+1);
            }
            String[] pieces = aText.split(Pattern.quote(eslowo)+"|"+Pattern.quote(firstLetterUpperCase), -1);
            String finalword = pieces[0];
            for (int i=1;i<pieces.length;i++)
            {
                finalword += "<font color=\"red\"><b>" + eslowo.toUpperCase()+"</b></font>" + pieces[i];
            }
            String fintmp = "numer";
            finalword = finalword.replaceAll("0", fintmp+"0");
            finalword = finalword.replaceAll("1", fintmp+"1");
            finalword = finalword.replaceAll("2", fintmp+"2");
            finalword = finalword.replaceAll("3", fintmp+"3");
            finalword = finalword.replaceAll("4", fintmp+"4");
            finalword = finalword.replaceAll("5", fintmp+"5");
            finalword = finalword.replaceAll("6", fintmp+"6");
            finalword = finalword.replaceAll("7", fintmp+"7");
            finalword = finalword.replaceAll("8", fintmp+"8");
            finalword = finalword.replaceAll("9", fintmp+"9");
            finalword = finalword.replaceAll("numer0", "<font color='"+kolorKT+"'>"+"0"+"</font>");
            finalword = finalword.replaceAll("numer1", "<font color='"+kolorKT+"'>"+"1"+"</font>");
            finalword = finalword.replaceAll("numer2", "<font color='"+kolorKT+"'>"+"2"+"</font>");
            finalword = finalword.replaceAll("numer3", "<font color='"+kolorKT+"'>"+"3"+"</font>");
            finalword = finalword.replaceAll("numer4", "<font color='"+kolorKT+"'>"+"4"+"</font>");
            finalword = finalword.replaceAll("numer5", "<font color='"+kolorKT+"'>"+"5"+"</font>");
            finalword = finalword.replaceAll("numer6", "<font color='"+kolorKT+"'>"+"6"+"</font>");
            finalword = finalword.replaceAll("numer7", "<font color='"+kolorKT+"'>"+"7"+"</font>");
            finalword = finalword.replaceAll("numer8", "<font color='"+kolorKT+"'>"+"8"+"</font>");
            finalword = finalword.replaceAll("numer9", "<font color='"+kolorKT+"'>"+"9"+"</font>");
            TextView textView = (TextView) rowView.findViewById(R.id.grid_item_label);
            if(esizik==6)
            {
                textView.setTextSize(24f*mpowiekszenie);
            }
            if(esizik==5)
            {
                textView.setTextSize(22f*mpowiekszenie);
            }
            if(esizik==4)
            {
                textView.setTextSize(20f*mpowiekszenie);
            }
            if(esizik==3)
            {
                textView.setTextSize(18f*mpowiekszenie);
            }
            if(esizik==2)
            {
                textView.setTextSize(16f*mpowiekszenie);
            }
            if(esizik==1)
            {
                textView.setTextSize(14f*mpowiekszenie);
            }

            // Same font as the first branch, created through a local variable.
            Typeface type = Typeface.createFromAsset(this.context.getAssets(),"Liberation.ttf");
            textView.setTypeface(type);
            textView.setText(Html.fromHtml(finalword));
            textView.setBackgroundColor(Color.parseColor(kolorKB));
            textView.setTextColor(Color.parseColor(kolorKM));
        }
        // The row is never stored, so every call returns a separate view.
        return rowView;
    }
    /**
     * Returns true at the first digit found and false for an empty string. Character.isDigit
     * accepts any Unicode decimal digit, not only 0 to 9, and a null str throws on toCharArray.
     */
    static public boolean containsDigit(String str) {
        char[] chars = str.toCharArray();

        for (char aChar : chars) {
            if (Character.isDigit(aChar)) {
                return true;
            }
        }
        return false;
    }
}
