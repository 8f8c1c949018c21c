/*
 * Drives MainActivity through Robolectric: each test starts a fresh activity, types into the
 * search field and clicks buttons or list items. It then inspects what the activity did: the next
 * started VIEW intent, the rows in activity.db, the history ListView, toasts and dialogs. Searches
 * store the built URL before opening it, so history tests can either search through the UI or seed
 * activity.db directly. Reading the database separately from the list lets tests tell the stored
 * rows from what the adapter shows.
 */
package com.fenvatia.searchbyengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, so its views, listeners,
        // banner and permission request exist before any test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void search(int buttonId, String text) {
        ((EditText) activity.findViewById(R.id.editTextSearchField)).setText(text);
        activity.findViewById(buttonId).performClick();
    }

    private String startedUrl() {
        // Each call takes the next intent from the shadow's queue, so every search must leave
        // exactly one; with none left this returns null and getAction fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private ListView openHistory() {
        activity.findViewById(R.id.buttonOpenSearchHistory).performClick();
        return activity.findViewById(R.id.list);
    }

    private List<String> stored() {
        List<String> urls = new ArrayList<>();
        for (values entry : activity.db.getAllvalues()) {
            urls.add(entry.getValue());
        }
        return urls;
    }

    @Test
    public void startShowsMainScreenWithBannerAndAsksForPermissions() {
        // On screen, not squeezed out by the banner.
        assertTrue(activity.findViewById(R.id.editTextSearchField).getLocalVisibleRect(new Rect()));
        assertNotNull(activity.findViewById(R.id.gotoallfreetools));
        assertNotNull(activity.findViewById(R.id.buttonOpenSearchHistory));
        LinearLayout banner = activity.findViewById(R.id.banner_container_bottom);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // With nothing granted all three permissions checked below are asked for in one request.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void permissionsAreAskedOnlyWhenOneIsMissing() {
        // A null context is accepted and reports the permissions as held.
        assertTrue(MainActivity.hasPermissions(null, Manifest.permission.INTERNET));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // INTERNET and read access alone are not enough; write access is still missing.
        assertFalse(MainActivity.hasPermissions(activity, activity.PERMISSIONS));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new activity started after all three are granted records no permission request.
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void eachEngineStoresAndOpensItsUrl() {
        // buttons and prefixes are parallel arrays: button i must open prefix i.
        int[] buttons = {R.id.buttonSearchByGoogle, R.id.buttonSearchByYouTube, R.id.buttonSearchByBing,
                R.id.buttonSearchByBaidu, R.id.buttonSearchByYahoo, R.id.buttonSearchByYandex,
                R.id.buttonSearchByAsk, R.id.buttonSearchByDuckDuckGo, R.id.buttonSearchByNaver,
                R.id.buttonSearchByAol, R.id.buttonSearchBySeznam};
        String[] prefixes = {"https://www.google.com/search?q=", "https://www.youtube.com/results?search_query=",
                "https://www.bing.com/search?q=", "http://www.baidu.com/s?wd=", "https://search.yahoo.com/?q=",
                "https://yandex.com/search/?text=", "https://www.search.ask.com/web?q=", "https://duckduckgo.com/?q=",
                "https://search.naver.com/search.naver?sm=tab_hty.top&where=nexearch&query=",
                "https://search.aol.com/aol/search?q=", "https://search.seznam.cz/?q="};
        for (int i = 0; i < buttons.length; i++) {
            // The text holds +, space, & and #, which must be percent-encoded in the query.
            search(buttons[i], "c++ & c# " + i);
            // For i = 0 the Google button must open the Google prefix followed by
            // c%2B%2B%20%26%20c%23%200, with spaces as %20 rather than +.
            String url = prefixes[i] + "c%2B%2B%20%26%20c%23%20" + i;
            assertEquals(url, startedUrl());
            List<String> urls = stored();
            // History builds up across iterations in one activity, so after search i there are i +
            // 1 rows and the newest is last.
            assertEquals(i + 1, urls.size());
            assertEquals(url, urls.get(i));
        }
    }

    @Test
    public void toolsButtonOpensToolsSite() {
        activity.findViewById(R.id.gotoallfreetools).performClick();
        assertEquals("https://tools.example", startedUrl());
    }

    @Test
    public void historyListsStoredUrlsInOrder() {
        search(R.id.buttonSearchByBing, "one");
        search(R.id.buttonSearchByAol, "two");
        ListView list = openHistory();
        assertEquals(2, list.getCount());
        // The list shows full stored URLs in search order, oldest first.
        assertEquals("https://www.bing.com/search?q=one", list.getItemAtPosition(0));
        assertEquals("https://search.aol.com/aol/search?q=two", list.getItemAtPosition(1));
    }

    @Test
    public void emptyHistoryShowsEmptyListAndNotice() {
        ListView list = openHistory();
        assertEquals(0, list.getCount());
        // An empty history still opens the list and also shows the no-history toast.
        assertEquals(activity.getString(R.string.nosearchhistorie), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingEntryOpensItAddingHttpWhenMissing() {
        activity.db.add(new values("example.org/page"));
        activity.db.add(new values("https://example.org/a"));
        ListView list = openHistory();
        shadowOf(list).performItemClick(0);
        assertEquals("example.org/page", ShadowToast.getTextOfLatestToast());
        assertEquals("http://example.org/page", startedUrl());
        shadowOf(list).performItemClick(1);
        // A URL that already has a scheme opens unchanged.
        assertEquals("https://example.org/a", startedUrl());
    }

    @Test
    public void longPressDeletesEntryOnlyAfterYes() {
        activity.db.add(new values("a.example"));
        activity.db.add(new values("b.example"));
        // The same text is stored twice, to show that delete works on the text and not on one row.
        activity.db.add(new values("a.example"));
        ListView list = openHistory();
        // Emptying the queue lets the final check prove the long press and the dialog start
        // nothing.
        shadowOf(activity).clearNextStartedActivities();

        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.delete_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the dialog click posted before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getCount());
        assertEquals(3, stored().size());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After yes the list loses only the pressed row, while the database drops both a.example
        // rows and keeps only b.example.
        assertEquals(2, list.getCount());
        assertEquals("b.example", list.getItemAtPosition(0));
        assertEquals(List.of("b.example"), stored());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
