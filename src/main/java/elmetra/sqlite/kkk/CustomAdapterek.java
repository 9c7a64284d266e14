/*
 * Turns an array of text passages into list or grid rows, marking one search word in each. getView
 * takes the passage at a position and replaces every match of eslowo, in its given form or with a
 * capital first letter, by the word upper-cased in bold red. It then wraps each digit 0-9 in a
 * kolorKT font tag, sets size, alignment, typeface and colours on the row's TextView, and renders
 * the markup with Html.fromHtml. The constructor's values stay fixed for the adapter's life, and
 * containsDigit decides between the italic centred layout and the left aligned one.
 */
package elmetra.sqlite.kkk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.regex.Pattern;

public class CustomAdapterek extends BaseAdapter {
    /**
     * Search word to highlight; it must hold at least one character, since getView takes its first
     * letter with substring(0,1).
     */
    private String eslowo;
    /**
     * Size step from 1 to 6 that picks the base text size in getView.
     */
    private int esizik;
    /**
     * Colour strings for digits and digit-free text (KT), row background (KB) and main text (KM);
     * KB and KM go through Color.parseColor, so each must be a form it accepts, such as #RRGGBB.
     */
    private final String kolorKT;
    private final String kolorKB;
    private final String kolorKM;
    /**
     * Passages shown one per row; the array reference is stored as passed, and its length is the
     * row count.
     */
    private final String[] textViewValues;
    /**
     * Zoom factor multiplied into the base text size.
     */
    private Float mpowiekszenie;
    private Context context;

    public CustomAdapterek(float powiekszenie, int esizik ,Context context, String eslowo, String[] textViewValues,String kolorKT,String kolorKB,String kolorKM) {
        this.context = context;
        this.textViewValues = textViewValues;
        this.eslowo = eslowo;
        this.esizik = esizik;
        this.mpowiekszenie = powiekszenie;
        this.kolorKT=kolorKT;
        this.kolorKB=kolorKB;
        this.kolorKM=kolorKM;
    }

    @Override
    public int getCount() {
        return textViewValues.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and id 0 below for every position, so rows are reached by index
        // through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override

    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Both branches inflate a new layout, so convertView is never reused. Both set the
        // Liberation.ttf typeface.
        View gridView;
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = layoutInflater.inflate(R.layout.lsitemresult, null);




            // Builds eslowo with its first letter upper-cased and the rest unchanged, e.g. grace
            // gives Grace; an eslowo that already starts with a capital yields the same string
            // twice.
            String current=textViewValues[position];
            String firstLetterUpperCase = eslowo.substring(0,1).toUpperCase();
            for( int i=1; i<eslowo.length();++i ) {
                firstLetterUpperCase =firstLetterUpperCase+eslowo.substring(i,i+1);
            }


            // The pattern matches either spelling, both quoted, so characters in eslowo with regex
            // meaning match only themselves. The limit -1 keeps a word that ends the text.
            String[] split = current.split( Pattern.quote(eslowo) + "|" + Pattern.quote(firstLetterUpperCase), -1);

            // split[0] is the text before the first match, and each later piece is appended after
            // one highlighted word, so n matches give n+1 pieces and n highlights. E.g. eslowo
            // grace on "Grace and grace" splits into "", " and ", "" and becomes red GRACE, " and
            // ", red GRACE; the matched word always shows upper-cased, whatever its case in the
            // text.
            current =split[0];


            for( int i=1; i<split.length;++i ) {
                current =current+"<font color=\"red\"><b>"+eslowo.toUpperCase()+"</b></font>"+split[i];
            }

            // Digits are first marked with the digit-free placeholder numerN and only then turned
            // into tags: a direct digit-to-tag pass would let later passes rewrite digits inside
            // the colour value of tags already inserted, e.g. a kolorKT of #101010 holding 0 and
            // 1.
            current=current.replaceAll("0","numer0");
            current=current.replaceAll("1","numer1");
            current=current.replaceAll("2","numer2");
            current=current.replaceAll("3","numer3");
            current=current.replaceAll("4","numer4");
            current=current.replaceAll("5","numer5");
            current=current.replaceAll("6","numer6");
            current=current.replaceAll("7","numer7");
            current=current.replaceAll("8","numer8");
            current=current.replaceAll("9","numer9");

            // Each placeholder becomes a font tag that shows its digit in kolorKT, e.g. 12 becomes
            // two tags holding 1 and 2.
            current=current.replaceAll("numer0","<font color='"+kolorKT+"'>0</font>");
            current=current.replaceAll("numer1","<font color='"+kolorKT+"'>1</font>");
            current=current.replaceAll("numer2","<font color='"+kolorKT+"'>2</font>");
            current=current.replaceAll("numer3","<font color='"+kolorKT+"'>3</font>");
            current=current.replaceAll("numer4","<font color='"+kolorKT+"'>4</font>");
            current=current.replaceAll("numer5","<font color='"+kolorKT+"'>5</font>");
            current=current.replaceAll("numer6","<font color='"+kolorKT+"'>6</font>");
            current=current.replaceAll("numer7","<font color='"+kolorKT+"'>7</font>");
            current=current.replaceAll("numer8","<font color='"+kolorKT+"'>8</font>");
            current=current.replaceAll("numer9","<font color='"+kolorKT+"'>9</font>");


            TextView lsitem = gridView.findViewById(R.id.grid_item_label);
            // esizik 1..6 maps to 14, 16, ... 24 scaled by mpowiekszenie; e.g. esizik 3 with
            // mpowiekszenie 1.5 gives 27. Any other value keeps the layout's size.
            if (esizik==6) {
                lsitem.setTextSize(24 * mpowiekszenie);
            }
            if (esizik==5) {
                lsitem.setTextSize(22 * mpowiekszenie);
            }
            if (esizik==4) {
                lsitem.setTextSize(20 * mpowiekszenie);
            }
            if (esizik==3) {
                lsitem.setTextSize(18 * mpowiekszenie);
            }
            if (esizik==2) {
                lsitem.setTextSize(16 * mpowiekszenie);
            }
            if (esizik==1) {
                lsitem.setTextSize(14 * mpowiekszenie);
            }
            // The digits are still present here. Text without digits is shown italic and centred in
            // kolorKT; text with digits is left aligned.
            if (containsDigit(current)==false){
                // The red highlight markup adds no digits, so this branch is taken when the
                // passage itself has none; its outer font tag then colours the whole text kolorKT,
                // over the kolorKM text colour set below.
                current="<p><i><font color=\""+kolorKT+"\">"+current +"</font></i></p>";
                lsitem.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            else {
                current="<p>"+current+"</p>";
                lsitem.setGravity(Gravity.LEFT);
            }
            // A Typeface is created from the asset anew for each row; the font file must exist in
            // the app's assets.
            lsitem.setTypeface(Typeface.createFromAsset(context.getAssets(), "Liberation.ttf"));
            // Html.fromHtml interprets any markup already present in the passage as well as the
            // tags added above.
            lsitem.setText(Html.fromHtml(current));

            lsitem.setBackgroundColor(Color.parseColor(kolorKB));
            lsitem.setTextColor(Color.parseColor(kolorKM));

            // Inter-word justification exists only from API 26; older devices keep just the
            // gravity set above.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                lsitem.setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

        } else {
            // Repeats the first branch step for step, so a change to one must be copied to the
            // other to keep rows alike.
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = layoutInflater.inflate(R.layout.lsitemresult, null);


            String current=textViewValues[position];
            String firstLetterUpperCase = eslowo.substring(0,1).toUpperCase();
            for( int i=1; i<eslowo.length();++i ) {
                firstLetterUpperCase =firstLetterUpperCase+eslowo.substring(i,i+1);
            }

            String[] split = current.split( Pattern.quote(eslowo) + "|" + Pattern.quote(firstLetterUpperCase), -1);

            current =split[0];


            for( int i=1; i<split.length;++i ) {
                current =current+"<font color=\"red\"><b>"+eslowo.toUpperCase()+"</b></font>"+split[i];
            }

            current=current.replaceAll("0","numer0");
            current=current.replaceAll("1","numer1");
            current=current.replaceAll("2","numer2");
            current=current.replaceAll("3","numer3");
            current=current.replaceAll("4","numer4");
            current=current.replaceAll("5","numer5");
            current=current.replaceAll("6","numer6");
            current=current.replaceAll("7","numer7");
            current=current.replaceAll("8","numer8");
            current=current.replaceAll("9","numer9");

            current=current.replaceAll("numer0","<font color='"+kolorKT+"'>0</font>");
            current=current.replaceAll("numer1","<font color='"+kolorKT+"'>1</font>");
            current=current.replaceAll("numer2","<font color='"+kolorKT+"'>2</font>");
            current=current.replaceAll("numer3","<font color='"+kolorKT+"'>3</font>");
            current=current.replaceAll("numer4","<font color='"+kolorKT+"'>4</font>");
            current=current.replaceAll("numer5","<font color='"+kolorKT+"'>5</font>");
            current=current.replaceAll("numer6","<font color='"+kolorKT+"'>6</font>");
            current=current.replaceAll("numer7","<font color='"+kolorKT+"'>7</font>");
            current=current.replaceAll("numer8","<font color='"+kolorKT+"'>8</font>");
            current=current.replaceAll("numer9","<font color='"+kolorKT+"'>9</font>");

            TextView lsitem = gridView.findViewById(R.id.grid_item_label);
            if (esizik==6) {
                lsitem.setTextSize(24 * mpowiekszenie);
            }
            if (esizik==5) {
                lsitem.setTextSize(22 * mpowiekszenie);
            }
            if (esizik==4) {
                lsitem.setTextSize(20 * mpowiekszenie);
            }
            if (esizik==3) {
                lsitem.setTextSize(18 * mpowiekszenie);
            }
            if (esizik==2) {
                lsitem.setTextSize(16 * mpowiekszenie);
            }
            if (esizik==1) {
                lsitem.setTextSize(14 * mpowiekszenie);
            }
            if (containsDigit(current)==false){
                current="<p><i><font color=\""+kolorKT+"\">"+ current +"</font></i></p>";
                lsitem.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            else {
                current="<p>"+ current +"</p>";
                lsitem.setGravity(Gravity.LEFT);
            }

            Typeface myCustomFont = Typeface.createFromAsset(context.getAssets(), "Liberation.ttf");
            lsitem.setTypeface(myCustomFont);
            lsitem.setText(Html.fromHtml(current));

            lsitem.setBackgroundColor(Color.parseColor(kolorKB));
            lsitem.setTextColor(Color.parseColor(kolorKM));


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                lsitem.setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

        }


        return gridView;

    }

    /**
     * Returns true as soon as one character is a digit, e.g. "abc1" -> true. An empty string
     * returns false.
     */
    public static boolean containsDigit(String str)
    {
        // Character.isDigit accepts any Unicode decimal digit, not only 0-9; a null str throws
        // NullPointerException on toCharArray.
        for (char c : str.toCharArray())
        {
            if (Character.isDigit(c)) return true;
        }
        return false;
    }
}
