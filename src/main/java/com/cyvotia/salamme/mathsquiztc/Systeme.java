/*
 * Shows a quiz page from the app's assets in a WebView and keeps the score that page reports in an
 * EditText, which survives restarts. onCreate loads the page, registers JavascriptBridge under the
 * name "Android", and fills the field from the "Mydata" preferences under key "sctc14". The page's
 * script replaces the field text through showToast. onPause, onStop, onRestart and onDestroy each
 * write that text back under the same key. The options menu either opens a share chooser or starts
 * HelpEquations.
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

public class Systeme extends androidx.appcompat.app.AppCompatActivity {

    private WebView webView;
    /**
     * Holds the score text. The bridge writes into it, and every save reads from it, so what is
     * persisted is whatever the page last sent.
     */
    EditText scoreField;


    /**
     * Back first walks the WebView's own page history, so a user inside the quiz returns to the
     * previous page. Only when there is no history does the activity close.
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
        setContentView(R.layout.systeme);
        // GET REFERENCE TO THE Action Bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview14);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Page scripts see the bridge as the global object Android and call
        // Android.showToast(text). This works only because JavaScript was enabled two lines above.
        webView.addJavascriptInterface(new JavascriptBridge(Systeme.this), "Android");
        webView.loadUrl("file:///android_asset/Systeme/index.html");

        scoreField = findViewById(R.id.score14);
        SharedPreferences prefs =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE);
        // On a first launch the key is absent, so the field starts at "0%".
        String restoredText = prefs.getString("sctc14", "0%");
        scoreField.setText(restoredText);
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            //to set fixed title
            LayoutInflater inflater = getLayoutInflater();
            //inflate custom action bar for title
            View headerView = inflater.inflate(R.layout.actionbar_title16, null);
            headerView.findViewById(R.id.actionbarTitle16);
            actionBar.setCustomView(headerView);

        }

    }
    public class JavascriptBridge {
        JavascriptBridge(Context c) {
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // Bridge calls arrive on a WebView background thread, so the EditText update is posted
            // to the UI thread. For example, a call with "80%" makes the field read "80%", and the
            // next onPause stores it.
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

        // Uses the key that onCreate reads. The other activities in this document share the
        // "Mydata" file under keys sctc15 to sctc18, so this key must stay distinct from them.
        editor.putString("sctc14",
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

                intent = new Intent(this, HelpEquations.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Both handled cases assign intent before breaking, and any other item returns early, so
        // startActivity only receives a built intent.
        startActivity(intent);
        return true;

    }
    protected void onPause() {

        super.onPause();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc14",
                scoreField.getText().toString());
        editor.apply();


    }
    protected void onRestart() {
        super.onRestart();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc14",
                scoreField.getText().toString());
        editor.apply();

    }
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc14",
                scoreField.getText().toString());
        editor.apply();

    }
}
