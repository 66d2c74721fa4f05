/*
 * Hosts a quiz page from the app's assets in a WebView and keeps its score under "sctc12" in the
 * private "Mydata" preferences. The page's script reaches the activity through the object
 * registered as "Android", and each showToast call puts the given text into the score field on the
 * UI thread. onCreate fills that field from preferences, defaulting to "0%", and onPause, onStop,
 * onRestart and onDestroy each write the field's text back. The quiz menu screen reads that same
 * entry for its score list.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Scalaire extends AppCompatActivity {
    private WebView webView;
    /**
     * Holds the score text: bridge calls write it and every lifecycle save reads it, so it is the
     * only copy of the score while the activity lives.
     */
    EditText scoreInput;

    /**
     * Inner, non-static class so its method can reach the activity's runOnUiThread and scoreInput;
     * the constructor keeps nothing from the context it receives.
     */
    public class ScalaireJsBridge {
        ScalaireJsBridge(Context c) {}
        //This is to get the score from the js file in assets
        @JavascriptInterface
        public void showToast(String toast) {
            // WebView invokes interface methods on a background thread, so the view update is
            // posted to the UI thread; the string is stored exactly as the page sends it.
            runOnUiThread(() -> scoreInput.setText(toast));
        }
    }
    @Override
    public void onBackPressed() {
        // Back first unwinds pages opened inside the WebView and only leaves the activity once
        // that history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scalaire);
        ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview12);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Added before loadUrl so the object exists for the page that loads next, where the script
        // sees it as window.Android.
        webView.addJavascriptInterface(new ScalaireJsBridge(this), "Android");
        webView.loadUrl("file:///android_asset/Scalaire/index.html");

        scoreInput = findViewById(R.id.score12);
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        // A missing key yields "0%", the same default the quiz menu shows for an unplayed topic.
        String savedScore = sharedPreferences.getString("sctc12", "0%");
        scoreInput.setText(savedScore);

        // getSupportActionBar returns null when the theme has no action bar, so the custom title
        // is only installed when one exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater inflater = getLayoutInflater();
            View customView = inflater.inflate(R.layout.actionbar_title11, null);
            customView.findViewById(R.id.actionbarTitle11);
            actionBar.setCustomView(customView);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menufiche) {
        getMenuInflater().inflate(R.menu.third_menu, menufiche);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore12 = scoreInput.getText().toString();
        editor.putString("sctc12", MyScore12);
        editor.apply();
    }
    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intentThirdMenu;
        switch(item.getItemId()) {
            case R.id.text:
                intentThirdMenu = new Intent(this, HelpScalaire.class);
                startActivity(intentThirdMenu);
                return true;
            case R.id.share:
                intentThirdMenu = new Intent(Intent.ACTION_SEND);
                intentThirdMenu.setType("text/plain");
                intentThirdMenu.putExtra(Intent.EXTRA_SUBJECT, "Maths Quiz TC");
                intentThirdMenu.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.mathsquiztc" );
                startActivity(Intent.createChooser(intentThirdMenu, "Partager via"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // saving here as well as in onStop keeps the score even if the process ends after pausing.
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore12 = scoreInput.getText().toString();
        editor.putString("sctc12", MyScore12);
        editor.apply();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore12 = scoreInput.getText().toString();
        editor.putString("sctc12", MyScore12);
        editor.apply();
    }
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore12 = scoreInput.getText().toString();
        editor.putString("sctc12", MyScore12);
        editor.apply();
    }
}
