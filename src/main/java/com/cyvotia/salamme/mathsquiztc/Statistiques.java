/*
 * Runs the statistics quiz page from the app's assets in a WebView and keeps the score it reports
 * under "sctc13" in the private "Mydata" preferences. The page calls showToast on the object
 * registered as "Android", and the text lands in the score field. onCreate seeds that field from
 * preferences, and the pause, stop, restart and destroy callbacks save it back, where the quiz
 * menu's scoreView13 reads it. The menu opens HelpStatistiques or a share chooser.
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

public class Statistiques extends AppCompatActivity {
    private WebView webView;
    /**
     * Only copy of the score while the activity is open; the bridge writes it and each save reads
     * its text.
     */
    EditText scoreInput;

    public class StatistiquesJsBridge {
        /**
         * The constructor ignores its context; the bridge reaches the activity through the
         * enclosing-instance reference that an inner class carries.
         */
        StatistiquesJsBridge(Context c) {}
        //This is to get the score from the js file in assets
        @JavascriptInterface
        public void showToast(String toast) {
            // Interface calls arrive on a WebView background thread, and views may only be changed
            // on the UI thread, hence runOnUiThread; the page's string replaces the field's text
            // verbatim.
            runOnUiThread(() -> scoreInput.setText(toast));
        }
    }
    @Override
    public void onBackPressed() {
        // Back navigates the WebView's own history before closing the activity.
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
        setContentView(R.layout.statistiques);
        ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview13);
        WebSettings webSettings = webView.getSettings();
        // Without JavaScript the page's script could neither run nor call the bridge.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Must be registered before loadUrl for the "Android" object to exist on the page that
        // loads next.
        webView.addJavascriptInterface(new StatistiquesJsBridge(this), "Android");
        webView.loadUrl("file:///android_asset/Statistiques/index.html");

        scoreInput = findViewById(R.id.score13);
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        // On first run there is no "sctc13" entry yet, so the field shows "0%".
        String savedScore = sharedPreferences.getString("sctc13", "0%");
        scoreInput.setText(savedScore);

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent, then set as the custom view that replaces the default
            // title hidden just above.
            View customView = inflater.inflate(R.layout.actionbar_title12, null);
            customView.findViewById(R.id.actionbarTitle12);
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
        String MyScore13 = scoreInput.getText().toString();
        editor.putString("sctc13", MyScore13);
        editor.apply();
    }
    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intentThirdMenu;
        switch(item.getItemId()) {
            // The help item opens the statistics help screen; share builds a plain-text
            // ACTION_SEND and wraps it in a chooser so the user picks the receiving app.
            case R.id.text:
                intentThirdMenu = new Intent(this, HelpStatistiques.class);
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
        // Also saved in onStop and onDestroy; apply() writes to disk asynchronously, but the value
        // is already in memory for the menu screen's next read.
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore13 = scoreInput.getText().toString();
        editor.putString("sctc13", MyScore13);
        editor.apply();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore13 = scoreInput.getText().toString();
        editor.putString("sctc13", MyScore13);
        editor.apply();
    }
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String MyScore13 = scoreInput.getText().toString();
        editor.putString("sctc13", MyScore13);
        editor.apply();
    }
}
