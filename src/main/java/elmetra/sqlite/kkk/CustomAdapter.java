/*
 * Builds the rows of a list that shows each string in textViewValues with a search term, eslowo,
 * highlighted. getView turns one string into HTML in three steps. It folds several case forms of
 * the term into lower case, splits on that form, and joins the pieces around a red, bold,
 * upper-case copy of the term. It then wraps every digit in a font tag coloured kolorKT. The HTML
 * goes into the row's grid_item_label TextView, with a size chosen by esizik and scaled by
 * mpowiekszenie, the Liberation.ttf font, and kolorKB and kolorKM as background and text colours.
 * Every setting is fixed in the constructor and shared by all rows.
 */
package elmetra.sqlite.kkk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Adapter over a fixed array of strings. Each row is built on demand from the fields, and nothing
 * is cached between calls.
 */
public class CustomAdapter extends BaseAdapter {
    /**
     * Supplies the inflater service and the asset manager that the font is loaded from.
     */
    private Context context;
    private final String[] textViewValues;
    /**
     * Search term to highlight. It must be non-null and at least one character long, because
     * getView takes substring(0, 1) of it with no length check.
     */
    private String eslowo;
    private int esizik;
    /**
     * Multiplier for the base sp size. For example, step 3 with a factor of 1.5 gives 18 × 1.5 =
     * 27 sp.
     */
    private Float mpowiekszenie;
    /**
     * Row background colour. It is parsed by Color.parseColor in getView, which throws
     * IllegalArgumentException on a string it cannot read.
     */
    private final String kolorKB;
    /**
     * Default text colour, parsed the same way as kolorKB.
     */
    private final String kolorKM;
    /**
     * Digit colour. It is inserted as-is into font color attributes of the HTML and is not parsed
     * here.
     */
    private final String kolorKT;

    /**
     * Stores the arguments as given. values is assigned directly, not copied, so later changes to
     * that array change what the rows show.
     */
    public CustomAdapter(float powiekszenie, int sizik, Context context, String slowo, String[] values, String kolorKT, String kolorKB, String kolorKM) {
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
        // No item object is exposed. Rows are built from textViewValues by position alone.
        return null;
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Both branches run the same text pipeline. Only the inflated layout and the way the font is
     * obtained differ, so a change to one branch has to be made in the other as well.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Placeholder only. Both branches overwrite it before it is read.
        String allWordsUpperCase = "0";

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
            // Term with only its first character upper-cased; for example, "new york" gives "New
            // york". The loop appends the remaining characters one at a time.
            String firstLetterUpperCase = eslowo.substring(0, 1).toUpperCase();
            for (int i = 1; i < eslowo.length(); i++) {
                firstLetterUpperCase += eslowo.substring(i, i + 1);
            }


               // Capitalises the first letter of every space-separated word. For example, "new
               // york" becomes "New York". A double or leading space yields an empty word, which
               // stays empty.
               String[] eslowoWords = eslowo.split(" ");
               // For an empty word, Math.min(1, length) becomes substring(0, 0), so the result is
               // "" instead of an exception.
               allWordsUpperCase = eslowoWords[0].substring(0, Math.min(1, eslowoWords[0].length())).toUpperCase();
               for (int i = 1; i < eslowoWords[0].length(); i++) {
                allWordsUpperCase += eslowoWords[0].substring(i, i + 1);
               }

               // Remaining words are capitalised the same way and joined with one space each.
               // split drops trailing empty strings, so trailing spaces in eslowo are not carried
               // over.
               for (int i = 1; i < eslowoWords.length; i++) {
                   String wordtmp = eslowoWords[i].substring(0, Math.min(1, eslowoWords[i].length())).toUpperCase();
                   for (int j = 1; j < eslowoWords[i].length(); j++) {
                       wordtmp += eslowoWords[i].substring(j, j + 1);

                   }
                   allWordsUpperCase += " " + wordtmp;

               }





            String eslowoLowerCase = eslowo.toLowerCase();
            String eslowoUpperCase = eslowo.toUpperCase();
            // These replacements take eslowo as plain text, so '.', '(' or '+' match only
            // themselves. Every case variant is turned into the lower-case form so that one split
            // can find them all.
            String finalword = aText.replace(allWordsUpperCase, eslowoLowerCase);
            // For eslowo "new york" and the text "New York, NEW YORK, New york", the four
            // replacements leave "new york, new york, new york". A mixed form such as "nEw york"
            // matches none of them and is not highlighted.
            finalword = finalword.replace(firstLetterUpperCase, eslowoLowerCase);
            finalword = finalword.replace(eslowoUpperCase, eslowoLowerCase);
            finalword = finalword.replace(eslowo, eslowoLowerCase);
            // The limit -1 keeps trailing empty strings, so a term that ends the text is
            // re-inserted as a highlight too.
            String[] pieces = finalword.split(Pattern.quote(eslowoLowerCase), -1);
            finalword = pieces[0];
            for (int i = 1; i < pieces.length; i++) {
                // Each gap between pieces gets the term back in upper case, red and bold, whatever
                // case it had in the text. For example, pieces ["A ", " b"] become "A " + tag + "
                // b".
                finalword += "<font color=\"red\"><b>" + eslowo.toUpperCase()+"</b></font>" + pieces[i];
            }
            // Digits are coloured in two passes: each digit d first becomes the marker numer+d,
            // and each marker then becomes a tag. kolorKT enters the string only after every digit
            // has been marked, so digits inside a colour value are never wrapped themselves. This
            // runs after highlighting, so digits in the highlighted term are coloured too.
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
            // After these passes, "Page 12" reads "Page <font color='…'>1</font><font
            // color='…'>2</font>", with one tag per digit.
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
            // Both lsitem and lsitemresult must contain grid_item_label. Otherwise findViewById
            // returns null and the next call on textView throws.
            TextView textView = (TextView) rowView.findViewById(R.id.grid_item_label);
            // esizik picks a base size from 1 to 6, which maps to 14 to 24 sp in steps of 2. The
            // result is scaled by mpowiekszenie. With any other value the layout's default size is
            // kept.
            if (esizik == 6) {
                textView.setTextSize(24f * mpowiekszenie);
            }
            if (esizik == 5) {
                textView.setTextSize(22f * mpowiekszenie);
            }
            if (esizik == 4) {
                textView.setTextSize(20f * mpowiekszenie);
            }
            if (esizik == 3) {
                textView.setTextSize(18f * mpowiekszenie);
            }
            if (esizik == 2) {
                textView.setTextSize(16f * mpowiekszenie);
            }
            if (esizik == 1) {
                textView.setTextSize(14f * mpowiekszenie);
            }






            // Text without digits is shown in italics and centred, and text with digits is left
            // aligned.
            if (containsDigit(finalword) == false) {
                // The italic tags wrap the whole HTML string, so any highlight inside it is italic
                // too.
                finalword = "<i>" + finalword + "</i>";
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            else {
                // Any digit selects this branch, including one inside the highlighted term.
                // Neither the highlight tag nor the digit tags add a digit unless one was already
                // in the text or the term.
                textView.setGravity(Gravity.LEFT);
            }
            // A new Typeface is created from the Liberation.ttf asset on every call.
            textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Liberation.ttf"));
            // Html.fromHtml parses the whole string as HTML, so '<' or '&' in the source text is
            // read as markup too.
            textView.setText(Html.fromHtml(finalword));
            textView.setBackgroundColor(Color.parseColor(kolorKB));
            textView.setTextColor(Color.parseColor(kolorKM));
           // setJustificationMode exists only from API 26, hence the version check. Older devices
           // keep the default alignment.
           if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)

           {
               textView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
           }
        }

        else
        {



                // When a recycled view is passed in, it is not reused. A new row is inflated from
                // lsitemresult instead, with the same Liberation.ttf font as the first branch.
                // get layout from lsitemresult.xml
                rowView = inflater.inflate(R.layout.lsitemresult, null);
                // set value into textview
                String aText = textViewValues[position];
                // The steps from here to the end of this branch match the first branch line for
                // line; only the layout differs.
                String firstLetterUpperCase = eslowo.substring(0, 1).toUpperCase();
                for (int i = 1; i < eslowo.length(); i++) {
                    firstLetterUpperCase += eslowo.substring(i, i + 1);
                }


                String[] eslowoWords = eslowo.split(" ");
                allWordsUpperCase = eslowoWords[0].substring(0, Math.min(1, eslowoWords[0].length())).toUpperCase();
                for (int i = 1; i < eslowoWords[0].length(); i++) {
                    allWordsUpperCase += eslowoWords[0].substring(i, i + 1);
                }

                for (int i = 1; i < eslowoWords.length; i++) {
                    String wordtmp = eslowoWords[i].substring(0, Math.min(1, eslowoWords[i].length())).toUpperCase();
                    for (int j = 1; j < eslowoWords[i].length(); j++) {
                        wordtmp += eslowoWords[i].substring(j, j + 1);

                    }
                    allWordsUpperCase += " " + wordtmp;

                }





                String eslowoLowerCase = eslowo.toLowerCase();
                String eslowoUpperCase = eslowo.toUpperCase();
                String finalword = aText.replace(allWordsUpperCase, eslowoLowerCase);
                finalword = finalword.replace(firstLetterUpperCase, eslowoLowerCase);
                finalword = finalword.replace(eslowoUpperCase, eslowoLowerCase);
                finalword = finalword.replace(eslowo, eslowoLowerCase);
                String[] pieces = finalword.split(Pattern.quote(eslowoLowerCase), -1);
                finalword = pieces[0];
                for (int i = 1; i < pieces.length; i++) {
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
                if (esizik == 6) {
                    textView.setTextSize(24f * mpowiekszenie);
                }
                if (esizik == 5) {
                    textView.setTextSize(22f * mpowiekszenie);
                }
                if (esizik == 4) {
                    textView.setTextSize(20f * mpowiekszenie);
                }
                if (esizik == 3) {
                    textView.setTextSize(18f * mpowiekszenie);
                }
                if (esizik == 2) {
                    textView.setTextSize(16f * mpowiekszenie);
                }
                if (esizik == 1) {
                    textView.setTextSize(14f * mpowiekszenie);
                }








                if (containsDigit(finalword) == false) {
                    finalword = "<i>" + finalword + "</i>";
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    textView.setGravity(Gravity.LEFT);
                }





                // Same font as the first branch, created here through a local variable.
                Typeface type = Typeface.createFromAsset(this.context.getAssets(),"Liberation.ttf");
                textView.setTypeface(type);
                textView.setText(Html.fromHtml(finalword));
                textView.setBackgroundColor(Color.parseColor(kolorKB));
                textView.setTextColor(Color.parseColor(kolorKM));
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)

                {
                    textView.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                }




        }

        // The row is freshly built and never stored. convertView only decides which layout is
        // inflated.
        return rowView;
    }

    /**
     * Returns true if the string contains any digit at all. An empty string returns false.
     */
    static public boolean containsDigit(String str) {
        // Character.isDigit accepts any Unicode decimal digit, while the colouring passes above
        // touch only 0 to 9. A null str throws on toCharArray.
        char[] chars = str.toCharArray();

        for (char aChar : chars) {
            if (Character.isDigit(aChar)) {
                return true;
            }
        }
        return false;
    }

}
