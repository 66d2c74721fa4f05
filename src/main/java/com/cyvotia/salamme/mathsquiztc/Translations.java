/*
 * Shows the translations quiz page from the app's assets in a WebView and keeps the score that
 * page reports in an EditText, persisted across launches. onCreate loads the page, exposes
 * JavascriptBridge to its script as "Android", and restores the field from the "Mydata"
 * preferences key "sctc15". The script updates the field through showToast. onPause, onStop,
 * onRestart and onDestroy each save the field text back to that key. The options menu shares a
 * text message through a chooser or opens HelpTranslations.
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

public class Translations extends androidx.appcompat.app.AppCompatActivity {


    private WebView webView;
    /**
     * Score text shown to the user. It is the target of the bridge and the only value read when
     * the score is saved.
     */
    EditText scoreField;


    /**
     * Pressing back moves through the WebView's history before leaving the activity. Only an empty
     * history closes it.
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
        setContentView(R.layout.translations);
        // GET REFERENCE TO THE Action Bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview15);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The page reaches the bridge as Android.showToast(text). Without setJavaScriptEnabled
        // above, the page script could not run to make that call.
        webView.addJavascriptInterface(new JavascriptBridge(Translations.this), "Android");
        webView.loadUrl("file:///android_asset/Translations/index.html");

        scoreField = findViewById(R.id.score15);
        SharedPreferences prefs =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE);
        // A missing key, as on first use, yields "0%" for the field.
        String restoredText = prefs.getString("sctc15", "0%");
        scoreField.setText(restoredText);
        if(actionBar!=null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            //to set fixed title
            LayoutInflater inflater = getLayoutInflater();
            //inflate custom action bar for title
            View headerView = inflater.inflate(R.layout.actionbar_title13, null);

            headerView.findViewById(R.id.actionbarTitle13);
            actionBar.setCustomView(headerView);

        }
    }
    public class JavascriptBridge {
        JavascriptBridge(Context c) {
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // JavaScript interface methods run off the UI thread, so the view change is posted
            // with runOnUiThread. For example, showToast("60%") leaves "60%" in the field, ready
            // for the next save.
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

        // Writes under the same key that onCreate restores from. Keys sctc14 to sctc18 partition
        // the shared "Mydata" file among this document's activities.
        editor.putString("sctc15",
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

                intent = new Intent(this, HelpTranslations.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Only the share and help branches reach this point, and each has assigned intent; other
        // items return through the superclass instead.
        startActivity(intent);
        return true;

    }
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc15",
                scoreField.getText().toString());
        editor.apply();


    }
    protected void onRestart() {
        super.onRestart();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc15",
                scoreField.getText().toString());
        editor.apply();

    }
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc15",
                scoreField.getText().toString());
        editor.apply();

    }
}
