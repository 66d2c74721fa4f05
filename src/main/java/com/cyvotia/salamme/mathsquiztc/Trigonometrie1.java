/*
 * Shows the first trigonometry quiz page from the assets folder in a WebView and keeps its
 * reported score in an EditText across sessions. onCreate loads the page, registers
 * JavascriptBridge as "Android", and restores the field from the "Mydata" preferences key
 * "sctc16". The page sets new score text through showToast. onPause, onStop, onRestart and
 * onDestroy each store the field text back under that key. Menu items either open a share chooser
 * or start HelpTrigonometrie.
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

public class Trigonometrie1 extends androidx.appcompat.app.AppCompatActivity {


    private WebView webView;
    /**
     * The score display. The bridge writes to it, and every lifecycle save reads from it.
     */
    EditText scoreField;



    /**
     * Back navigation is consumed by the WebView while it has earlier pages. Once it has none, the
     * default behaviour finishes the activity.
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
        setContentView(R.layout.trigonometrie1);

        // GET REFERENCE TO THE Action Bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview16);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Makes the bridge object reachable from page script as Android, so the page can call
        // Android.showToast(text). This requires the JavaScript setting enabled above.
        webView.addJavascriptInterface(new JavascriptBridge(Trigonometrie1.this), "Android");
        webView.loadUrl("file:///android_asset/Trigonometrie1/index.html");

        scoreField = findViewById(R.id.score16);
        SharedPreferences prefs =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE);
        // With no saved score yet, the field shows "0%".
        String restoredText = prefs.getString("sctc16", "0%");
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
            // The WebView invokes this on a background thread, and the EditText may only be
            // touched on the UI thread, hence runOnUiThread. For example, showToast("40%")
            // displays "40%", which onPause then persists.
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

        // Stores under the key that onCreate reads back. The keys sctc14 to sctc18 keep each
        // activity's score separate inside the shared "Mydata" file.
        editor.putString("sctc16",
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
        // Reached only from the share or help case, both of which set intent. Unhandled items
        // already returned via the superclass.
        startActivity(intent);
        return true;

    }
    protected void onPause() {

        super.onPause();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc16",
                scoreField.getText().toString());
        editor.apply();


    }
    protected void onRestart() {
        super.onRestart();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc16",
                scoreField.getText().toString());
        editor.apply();

    }
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc16",
                scoreField.getText().toString());
        editor.apply();

    }
}
