/*
 * Turns the text typed into a search field into a search URL for one of several engines, saves
 * that URL to the history table through DatabaseHandler, and then opens it in a browser with
 * ACTION_VIEW. onCreate requests any missing permissions, initializes the ad SDK, inflates the
 * main layout and only then wires the buttons, because the wiring looks up views by id in that
 * layout. The history button swaps the activity's content, in place, for a list built from every
 * stored row. Tapping an entry reopens it, and long-pressing it can delete it after a
 * confirmation. The db field and the two ad objects are shared by these handlers and released in
 * onDestroy.
 */
package com.fenvatia.searchbyengine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * All of these are null until addListenerOnButton looks them up in the main layout.
     */
    Button buttonReplaceSearchEngines,buttonSearchByGoogle, buttonSearchByYouTube, buttonSearchByBing, buttonSearchByBaidu, buttonSearchByYahoo,
            buttonSearchByYandex, buttonSearchByAsk, buttonSearchByDuckDuckGo, buttonSearchByNaver, buttonSearchByAol, buttonSearchBySeznam, buttonOpenSearchHistory;
    EditText editTextSearchField;
    /**
     * SQLiteOpenHelper only stores the context here and opens the database lazily, so building it
     * during field initialization, before onCreate, touches no storage.
     */
    final DatabaseHandler db = new DatabaseHandler(this);
    private final String TAG = MainActivity.class.getSimpleName();
    private AdView adBannerBottom;
    private InterstitialAd interstitialAdBrowse;

    /**
     * Request code that is passed along with the permission request to identify its result.
     */
    int PERMISSION_ALL = 1;
    private Button goToAllfreetoolsde;


    String[] PERMISSIONS = {
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Gives true when the context or the array is null, or when every listed permission is
     * granted, and stops at the first one that is missing; with the first granted and the second
     * denied, it returns false on the second.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasPermissions(this, PERMISSIONS)) {
            // The request is asynchronous, so onCreate goes on to build the screen without waiting
            // for the user's answer.
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        // Runs before addListenerOnButton creates the banner and before any interstitial is built.
        AudienceNetworkAds.initialize(this);


        setContentView(R.layout.activity_main);
        // Must follow setContentView, since every findViewById in it searches the layout that was
        // just inflated.
        addListenerOnButton();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the last interstitial, which otherwise keep this activity.
        adBannerBottom.destroy();
        // The interstitial exists only after the history button has been pressed, while the banner
        // is created on every pass through onCreate.
        if (interstitialAdBrowse != null) {
            interstitialAdBrowse.destroy();
        }
        super.onDestroy();
    }


    /**
     * Replaces the whole content view with the history layout, so the main screen's buttons are
     * detached from the window while the list is shown.
     */
    private void createHistorie(){
        setContentView(R.layout.searchhistory);
        final ListView list = findViewById(R.id.list);


        // Holds only the URL strings, in the same order as storedValues; the row ids are not
        // carried over.
        final ArrayList arrayList = new ArrayList();
        List<values> storedValues = db.getAllvalues();


        for (values value : storedValues) {
            arrayList.add(value.getValue());

        }


    // An empty history still gets an empty adapter below, after the toast.
    if(storedValues.size()==0){
        Toast.makeText(this, R.string.nosearchhistorie, Toast.LENGTH_LONG).show();
    }

        list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayList));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                String c = (String)list.getItemAtPosition(position);

            }
        });



        // This adapter replaces the one set above. Its backing list is arrayList itself, so the
        // delete handler can remove from arrayList and then call notifyDataSetChanged to refresh
        // the rows on screen.
        final ArrayAdapter finalArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayList);
        list.setAdapter(finalArrayAdapter);
        // Setting this listener replaces the click listener set above, so this one handles taps.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                String c = (String)list.getItemAtPosition(position);
                Toast.makeText(MainActivity.this, c, Toast.LENGTH_LONG).show();


                Intent viewBrowser;
                viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));



                if(c.toString().contains("http")){
                    viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(c.toString()));
                    startActivity(viewBrowser);
                }else{
                    viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+c.toString()));
                    startActivity(viewBrowser);
                }




            }
        });



        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {

                // Nothing is deleted unless the positive button is pressed, and the negative
                // button only closes the dialog.
                new AlertDialog.Builder(MainActivity.this).setIcon(android.R.drawable.ic_delete).setTitle(R.string.delete_title).setMessage(R.string.delete_check).setPositiveButton(R.string.delete_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // remove item
                        String c =(String)arrayList.get(position);
                        // Removal is by list position, but the table delete below matches on text,
                        // so other stored rows with the same URL also leave the table and stay in
                        // the list until the history is rebuilt.
                        arrayList.remove(position);
                        db.deleteValue(c);

                        finalArrayAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton(R.string.delete_no, null).show();

                // Returning true consumes the long press, so the tap listener does not also open
                // the entry.
                return true;
            }

        });




    }


    /**
     * Finds every view in the main layout, and creates and loads the bottom banner. It gives each
     * engine button a handler that saves and opens a search URL, and gives the history button a
     * handler that loads an interstitial and then builds the history list. Calling it while the
     * history layout is shown would find no main-screen views.
     */
    public void addListenerOnButton() {
        editTextSearchField = findViewById(R.id.editTextSearchField);
        buttonSearchByGoogle = findViewById(R.id.buttonSearchByGoogle);
        goToAllfreetoolsde = findViewById(R.id.gotoallfreetools);
        buttonSearchByYouTube = findViewById(R.id.buttonSearchByYouTube);
        buttonSearchByBing = findViewById(R.id.buttonSearchByBing);
        buttonSearchByBaidu = findViewById(R.id.buttonSearchByBaidu);
        buttonSearchByYahoo = findViewById(R.id.buttonSearchByYahoo);
        buttonSearchByYandex = findViewById(R.id.buttonSearchByYandex);
        buttonSearchByAsk = findViewById(R.id.buttonSearchByAsk);
        buttonSearchByDuckDuckGo = findViewById(R.id.buttonSearchByDuckDuckGo);
        buttonSearchByNaver = findViewById(R.id.buttonSearchByNaver);
        buttonSearchByAol = findViewById(R.id.buttonSearchByAol);
        buttonSearchBySeznam = findViewById(R.id.buttonSearchBySeznam);

        buttonOpenSearchHistory = findViewById(R.id.buttonOpenSearchHistory);

        goToAllfreetoolsde.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tools.example"));
                startActivity(viewBrowser);
            }
        });


        LinearLayout adContainerBottom = findViewById(R.id.banner_container_bottom);

        adBannerBottom = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner is made in code and put into the layout's container; loadAd then fetches an
        // ad asynchronously.
        adContainerBottom.addView(adBannerBottom);

        adBannerBottom.loadAd();




        buttonOpenSearchHistory.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        // Each tap builds a new interstitial and stores it in the field, which
                        // onDestroy releases.
                        interstitialAdBrowse = new InterstitialAd(MainActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                        interstitialAdBrowse.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // The ad is shown only after it has loaded; the empty callbacks
                                // mean a load error just leaves it unshown.
                                interstitialAdBrowse.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });


                        // Loading is asynchronous, so the history list is built at once, and the
                        // ad may appear over it later.
                        interstitialAdBrowse.loadAd();



                            createHistorie();

                    }

                }


        );






        buttonSearchByGoogle.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {

                        // The field text is URL-encoded before it is appended, so symbols such as
                        // & # + stay part of the query. The same string is stored first and then
                        // opened, so history matches exactly what was visited.
                        db.add(new values(
                                "https://www.google.com/search?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        // For example, a field holding "cats & dogs" is encoded as
                        // "cats%20%26%20dogs" before it is added to the URL. An empty field
                        // encodes to an empty string, so the bare base URL is still saved and
                        // opened.
                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        // startActivity throws ActivityNotFoundException if no app handles the
                        // URL; the history row has already been written by then.
                        startActivity(viewBrowser);


                    }

                }


        );

        // Uses the same save-then-open sequence as the button above; only the base URL and its
        // query parameter name differ.
        buttonSearchByYouTube.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        db.add(new values(
                                "https://www.youtube.com/results?search_query="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);

                    }


                }


        );

        buttonSearchByBing.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        db.add(new values(
                                "https://www.bing.com/search?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));
                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bing.com/search?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }


        );

        buttonSearchByBaidu.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {

                        // This base URL uses plain http, and the saved history keeps that scheme
                        // exactly.
                        db.add(new values(
                                "http://www.baidu.com/s?wd="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.baidu.com/s?wd="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);



                    }



                }


        );

        buttonSearchByYahoo.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {

                        // The query goes into a "q" parameter placed directly after the site root.
                        db.add(new values(
                                "https://search.yahoo.com/?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.yahoo.com/?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);



                    }



                }


        );

        buttonSearchByYandex.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        db.add(new values(
                                "https://yandex.com/search/?text="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.com/search/?text="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }


        );

        buttonSearchByAsk.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        db.add(new values(
                                "https://www.search.ask.com/web?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.search.ask.com/web?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }


        );

        buttonSearchByDuckDuckGo.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        db.add(new values(
                                "https://duckduckgo.com/?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://duckduckgo.com/?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }


        );

        buttonSearchByNaver.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        // The base URL already carries two fixed parameters, so the encoded text
                        // is appended last as the "query" value.
                        db.add(new values(
                                "https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }


        );

        buttonSearchByAol.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        db.add(new values(
                                "https://search.aol.com/aol/search?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.aol.com/aol/search?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }


        );

        buttonSearchBySeznam.setOnClickListener(
                new Button.OnClickListener() {
                    public void onClick(View view) {
                        // Same pattern again, and it is the last handler that addListenerOnButton
                        // attaches.
                        db.add(new values(
                                "https://search.seznam.cz/?q="
                                        + Uri.encode(editTextSearchField.getText().toString())));

                        Intent viewBrowser;
                        viewBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://search.seznam.cz/?q="
                                + Uri.encode(editTextSearchField.getText().toString())));
                        startActivity(viewBrowser);


                    }



                }

        );




    }


}
