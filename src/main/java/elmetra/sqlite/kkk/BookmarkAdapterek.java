/*
 * Supplies the rows of a bookmark list. Each position i reads the i-th entry of several parallel
 * arrays given to the constructor and builds a row with the bookmark name and its time log,
 * coloured from the stored colour strings. Tapping either label opens Result for that row's
 * content id. The two image buttons open ModifBookmark or DelBookmark with the bookmark's id, name
 * and log. Every handler forwards the scale and colour values to the next screen and then finishes
 * the hosting ListBookmarks activity.
 */
package elmetra.sqlite.kkk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BookmarkAdapterek extends BaseAdapter {
	
	/**
	 * These parallel arrays are indexed by list position. getCount takes its size from
	 * ViewValuesId alone, so every other array read in getView must be at least that long, or
	 * building or clicking a row throws ArrayIndexOutOfBoundsException.
	 */
	private final int[] ViewValuesId;		
	private final int[] ViewValuestabcontentid;		
	private final Long[] ViewValuestimeseconds;		
	private final String[] ViewValuestimelog;		
	private final String[] ViewValuesnamebookmarks;		
	/**
	 * Colour strings in the form Color.parseColor accepts, such as "#0089B6". kolorKB fills each
	 * row's background and kolorKM the name text, while kolorKT is only forwarded. A string
	 * parseColor cannot read makes getView throw IllegalArgumentException.
	 */
	private final String kolorKT;
	private final String kolorKB;
	private final String kolorKM;

	/**
	 * mpowiekszenie is set from the zoom value, so label sizes scale by powiekszenie while the
	 * metric is only passed on to the next screens.
	 */
	private Float mpowiekszenie,przekazanymetryka, przekazanypowiekszenie;
	private int esizik,przekazanysizik;
	/**
	 * context must be the ListBookmarks activity, because every click handler casts it in order to
	 * finish it; it also supplies the inflater and the toasts. dcontext only builds and starts the
	 * next intents.
	 */
	private Context  context,dcontext;
	
	/**
	 * The arrays are kept by reference, not copied. paramSizik feeds both esizik, which picks the
	 * label size, and przekazanysizik, which is forwarded to Result.
	 */
	public BookmarkAdapterek(float paramMetryka,float paramPowiekszenie,int paramSizik,Context myContext, Context dContext,int[] ViewValuesIdik,
			int[] ViewValuestabcontentidik, Long[] ViewValuestimesecondsik, String[] ViewValuestimelogik, 
			String[] ViewValuesnamebookmarksik,String oldkolorKT,String oldkolorKB,String oldkolorKM) 
	{
	
		this.context = myContext;
		this.dcontext = dContext;
		this.przekazanymetryka = paramMetryka;
		this.przekazanypowiekszenie = paramPowiekszenie;
		this.esizik = paramSizik;
		this.ViewValuesId = ViewValuesIdik;
		this.ViewValuestabcontentid = ViewValuestabcontentidik;
		this.ViewValuestimeseconds = ViewValuestimesecondsik;
		this.ViewValuestimelog = ViewValuestimelogik;
		this.ViewValuesnamebookmarks = ViewValuesnamebookmarksik;
		this.przekazanysizik = paramSizik;
		this.mpowiekszenie = this.przekazanypowiekszenie;
		this.kolorKT = oldkolorKT;
		this.kolorKB = oldkolorKB;
		this.kolorKM = oldkolorKM;

	}
	
	 @Override
	 public View getView(final int ipozycja, View iconvertView, ViewGroup iparent) 
	  {
		// A fresh row, with its click listeners, is inflated on every call, so a recycled
		// convertView is never reused.
		View vigtemik;
		final LayoutInflater linf;
		
		linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		   // With a null parent, the layout parameters declared on the row's root in the XML are
		   // not applied against the list.
		   vigtemik = linf.inflate(R.layout.lsitembookmark, null);

		   LinearLayout grid_layout_label = (LinearLayout) vigtemik.findViewById(R.id.grid_layout_label);
		   grid_layout_label.setBackgroundColor(Color.parseColor(kolorKB));
		   String potem = ViewValuesnamebookmarks[ipozycja];
		   String pozamiana = ViewValuestimelog[ipozycja];
		   
		   final TextView nbookmarklabel = (TextView) vigtemik.findViewById(R.id.namebookmark_label)	;
		   nbookmarklabel.setTextColor(Color.parseColor(kolorKM));
		   final TextView tlogbookmarklabel = (TextView) vigtemik.findViewById(R.id.timelog_label);
		   final ImageButton bmodifbookmark = (ImageButton) vigtemik.findViewById(R.id.button_modif);
		   final ImageButton bdelbookmark = (ImageButton) vigtemik.findViewById(R.id.button_del);

			// esizik picks a base size from 12 to 22 in steps of 2, scaled by mpowiekszenie and
			// measured in sp. For example, esizik 4 with mpowiekszenie 1.5 gives 18 × 1.5 = 27 sp.
			// Values outside 1 to 6 leave the layout's own text size.
			if(esizik ==6){nbookmarklabel.setTextSize(mpowiekszenie * 22);}
			if(esizik ==5){nbookmarklabel.setTextSize(mpowiekszenie * 20);}
			if(esizik ==4){nbookmarklabel.setTextSize(mpowiekszenie * 18);}
			if(esizik ==3){nbookmarklabel.setTextSize(mpowiekszenie * 16);}
			if(esizik ==2){nbookmarklabel.setTextSize(mpowiekszenie * 14);}
			if(esizik ==1){nbookmarklabel.setTextSize(mpowiekszenie * 12);}

			// Both labels are parsed as HTML, so markup inside stored names is rendered; the time
			// log is wrapped in a red font tag.
			nbookmarklabel.setText(Html.fromHtml(potem)); 
			tlogbookmarklabel.setText(Html.fromHtml("<font color=\"red\">"+pozamiana+"</font>"));
			// Name and time-log taps behave the same: they open Result for the content id at this
			// position. Because ipozycja is final and captured, each listener stays bound to its
			// own row.
			nbookmarklabel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View iview) 
				{
					Toast.makeText(context, "Tekst Katechizmu", Toast.LENGTH_SHORT).show();
					Intent appInfo = new Intent(dcontext, Result.class);
				    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from dcontext even when it is
				    // not an Activity context.
				    appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    appInfo.putExtra("id", ViewValuestabcontentid[ipozycja]);
				    appInfo.putExtra("sizik", przekazanysizik);
				    appInfo.putExtra("metryka", przekazanymetryka);
				    appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
				    appInfo.putExtra("kolorKT", kolorKT);
				    appInfo.putExtra("kolorKB", kolorKB);
				    appInfo.putExtra("kolorKM", kolorKM);
				    // The list activity is finished right after the start call, which is why
				    // context has to be a ListBookmarks; any other type throws ClassCastException
				    // here.
				    dcontext.startActivity(appInfo);
				    
				    ((ListBookmarks) context).finish();
				}
			});
			
			tlogbookmarklabel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View iview) 
				{
					Toast.makeText(context, "Tekst Katechizmu", Toast.LENGTH_SHORT).show();
					Intent appInfo = new Intent(dcontext, Result.class);
				    appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    appInfo.putExtra("id", ViewValuestabcontentid[ipozycja]);
				    appInfo.putExtra("sizik", przekazanysizik);
				    appInfo.putExtra("metryka", przekazanymetryka);
				    appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
				    appInfo.putExtra("kolorKT", kolorKT);
				    appInfo.putExtra("kolorKB", kolorKB);
				    appInfo.putExtra("kolorKM", kolorKM);
				    dcontext.startActivity(appInfo);
				    
				    ((ListBookmarks) context).finish();
				}
			});			
			
			bmodifbookmark.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View iview) 
				{
					Intent appInfo = new Intent(dcontext, ModifBookmark.class);
				    appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				    appInfo.putExtra("metryka", przekazanymetryka);
				    appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
				    // Edit and delete pass the bookmark's own id from ViewValuesId rather than the
				    // content id, together with its current name and time log.
				    appInfo.putExtra("ViewValuesId", ViewValuesId[ipozycja]); 
				    appInfo.putExtra("ViewValuesnamebookmarks", ViewValuesnamebookmarks[ipozycja]); 
				    appInfo.putExtra("ViewValuestimelog", ViewValuestimelog[ipozycja]); 
				    appInfo.putExtra("kolorKT", kolorKT);
				    appInfo.putExtra("kolorKB", kolorKB);
				    appInfo.putExtra("kolorKM", kolorKM);
				    dcontext.startActivity(appInfo);
				    
				    ((ListBookmarks) context).finish();
				}
			  });
			
			bdelbookmark.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View iview) 
				{
					Intent appInfo = new Intent(dcontext, DelBookmark.class);
				    appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				    appInfo.putExtra("metryka", przekazanymetryka);
				    appInfo.putExtra("powiekszenie", przekazanypowiekszenie);
				    appInfo.putExtra("ViewValuesId", ViewValuesId[ipozycja]); 
				    appInfo.putExtra("ViewValuesnamebookmarks", ViewValuesnamebookmarks[ipozycja]); 
				    appInfo.putExtra("ViewValuestimelog", ViewValuestimelog[ipozycja]);
				    appInfo.putExtra("kolorKT", kolorKT);
				    appInfo.putExtra("kolorKB", kolorKB);
				    appInfo.putExtra("kolorKM", kolorKM);
				    dcontext.startActivity(appInfo);
				    
				    ((ListBookmarks) context).finish();
				}
			  });
			
		return vigtemik;
	  }
	
	/**
	 * Rows are built in getView straight from the arrays by position, not through getItem or
	 * getItemId.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return ViewValuesId.length;
	}
	
	// true as soon as the string contains any digit
	public static boolean containsDigit(String str)
	{
	  // An empty string yields false, and a null one throws NullPointerException at toCharArray.
	  // Character.isDigit also accepts non-ASCII Unicode digits.
	  for (char c : str.toCharArray())
	  {
	    if (Character.isDigit(c)) return true;
	  }
	  return false;
	}
}
