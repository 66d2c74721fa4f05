/*
 * Shows the second trigonometry quiz page from app assets in a WebView and mirrors its score in an
 * EditText that is kept between runs. onCreate loads the page, exposes JavascriptBridge as
 * "Android", and restores the field from the "Mydata" preferences key "sctc17". The page pushes
 * new score text through showToast. onPause, onStop, onRestart and onDestroy each persist the
 * field back to that key. The menu offers sharing via a chooser or opens HelpTrigonometrie, the
 * same help screen Trigonometrie1 uses.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

public class Trigonometrie2 extends androidx.appcompat.app.AppCompatActivity {


    private WebView webView;
    /**
     * Displayed score text. It is filled by the bridge and read by each save, so it alone decides
     * the stored value.
     */
    EditText scoreField;


    /**
     * While the WebView has earlier pages, back returns to them. Only when there are none does the
     * activity finish.
     */
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.trigonometrie2);
        // GET REFERENCE TO THE Action Bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview17);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Script in the loaded page calls Android.showToast(text) to reach the bridge. This
        // depends on JavaScript having been enabled above.
        webView.addJavascriptInterface(new JavascriptBridge(Trigonometrie2.this), "Android");
        webView.loadUrl("file:///android_asset/Trigonometrie2/index.html");

        scoreField = findViewById(R.id.score17);
        SharedPreferences prefs =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE);
        // An absent key, as on a fresh install, falls back to "0%".
        String restoredText = prefs.getString("sctc17", "0%");
        scoreField.setText(restoredText);
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            //to set fixed title
            LayoutInflater inflater = getLayoutInflater();
            //inflate custom action bar for title
            View headerView = inflater.inflate(R.layout.actionbar_title14, null);
            headerView.findViewById(R.id.actionbarTitle14);
            actionBar.setCustomView(headerView);

        }

    }
    public class JavascriptBridge {
        JavascriptBridge(Context c) {
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // The WebView calls interface methods on its own thread, so the text change is handed
            // to the UI thread. For example, showToast("100%") puts "100%" in the field, and the
            // next pause saves it.
            runOnUiThread(() -> scoreField.setText(toast));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();

        // INFLATE CUSTOM MENU

        // FOR THIS ACTIVITY
        menuInflater.inflate(R.menu.third_menu, menu);
        return true;
    }

    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        // Uses the key that onCreate restores from. The sibling activities here use sctc14,
        // sctc15, sctc16 and sctc18 in the same "Mydata" file, so the keys must not collide.
        editor.putString("sctc17",
                scoreField.getText().toString());
        editor.apply();

    }
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        // HANDLE ON CLICKS
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Maths Quiz TC");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.mathsquiztc");
                intent = Intent.createChooser(intent, "Partager via");
                break;
            case R.id.text:

                intent = new Intent(this, HelpTrigonometrie.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Both handled cases set intent before breaking, and other items return earlier, so
        // startActivity never receives the initial null.
        startActivity(intent);
        return true;

    }
    protected void onPause() {

        super.onPause();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc17",
                scoreField.getText().toString());
        editor.apply();


    }
    protected void onRestart() {
        super.onRestart();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc17",
                scoreField.getText().toString());
        editor.apply();

    }
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc17",
                scoreField.getText().toString());
        editor.apply();

    }
}
