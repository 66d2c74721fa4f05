/*
 * Shows the Polynomes quiz as a bundled HTML page inside a WebView, with a score field next to it.
 * The page calls the bridge, exposed to it as "Android", to push a new score into that field.
 * onPause, onStop, onRestart and onDestroy each copy the field into the "Mydata" preferences under
 * "sctc10", the key onCreate reads back on the next launch. Back presses step through the page
 * history before leaving, and the menu offers sharing and a help screen.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Polynomes extends AppCompatActivity {

    private WebView webView;
    /**
     * Score text assigned in onCreate; the bridge writes it and every lifecycle save reads it.
     */
    EditText scoreEdit;

    @Override
    public void onBackPressed() {
        // Steps back through pages visited inside the WebView first; the activity closes only once
        // the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        }   else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.polynomes);

        ActionBar actionBar = this.getSupportActionBar();

        webView = findViewById(R.id.webview10);
        // JavaScript must be on for the quiz page to run and to reach the bridge object, which the
        // page sees as the global named Android.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links followed from the page inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new PolynomesJsBridge(this), "Android");
        webView.loadUrl("file:///android_asset/Polynomes/index.html");

        scoreEdit = findViewById(R.id.score10);
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        // Falls back to "0%" when nothing has been saved under this key yet, so a first launch
        // shows 0%.
        String savedScore = sharedPreferences.getString("sctc10", "0%");
        scoreEdit.setText(savedScore);

        // getSupportActionBar returns null when the theme has no action bar; the custom title is
        // then skipped.
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            View customView = getLayoutInflater().inflate(R.layout.actionbar_title9, null);
            customView.findViewById(R.id.actionbarTitle9);
            actionBar.setCustomView(customView);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.third_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sctc10", scoreEdit.getText().toString());
        editor.apply();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {

            case R.id.share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Maths Quiz TC");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.mathsquiztc");
                // Wrapping the intent in a chooser shows the app picker on every share instead of
                // reusing a default app.
                intent = Intent.createChooser(intent, "Partager via");
                startActivity(intent);
                return true;

            case R.id.text:
                intent = new Intent(this, HelpPolynomes.class);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saves the field as currently shown under the key onCreate reads; apply() writes in the
        // background, so the callback does not wait on disk.
        editor.putString("sctc10", scoreEdit.getText().toString());
        editor.apply();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sctc10", scoreEdit.getText().toString());
        editor.apply();

    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sctc10", scoreEdit.getText().toString());
        editor.apply();
    }

    // Called from the quiz page to update the displayed score.
    public class PolynomesJsBridge {
        PolynomesJsBridge(Context c) {
        }

        @JavascriptInterface
        public void showToast(String text) {
            // Bridge calls arrive on a WebView thread, not the UI thread, so the field update is
            // posted to the UI thread; whatever string the page passes becomes the saved score at
            // the next lifecycle save.
            runOnUiThread(() -> scoreEdit.setText(text));
        }
    }

}
