/*
 * Shows the vectors quiz page from app assets in a WebView and keeps its reported score in an
 * EditText across launches. onCreate loads the page, registers JavascriptBridge as "Android", and
 * restores the field from the "Mydata" preferences key "sctc18". The page script changes the score
 * through showToast. onPause, onStop, onRestart and onDestroy each write the field text back to
 * that key. The options menu opens a share chooser or starts HelpVecteurs.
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

public class Vecteurs extends androidx.appcompat.app.AppCompatActivity {

    private WebView webView;
    /**
     * Score text on screen. The bridge writes it, and the lifecycle saves read it back into
     * preferences.
     */
    EditText scoreField;



    /**
     * Back first goes to the previous page in the WebView. The activity closes only when there is
     * no page history left.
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
        setContentView(R.layout.vecteurs);
        // GET REFERENCE TO THE Action Bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        webView = findViewById(R.id.webview18);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Gives page script a global Android object whose showToast method the page calls. The
        // JavaScript setting above must stay enabled for this to work.
        webView.addJavascriptInterface(new JavascriptBridge(Vecteurs.this), "Android");
        webView.loadUrl("file:///android_asset/Vecteurs/index.html");


        scoreField = findViewById(R.id.score18);
        SharedPreferences prefs =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE);
        // If nothing was saved yet, the field shows "0%".
        String restoredText = prefs.getString("sctc18", "0%");
        scoreField.setText(restoredText);
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            //to set fixed title
            LayoutInflater inflater = getLayoutInflater();
            //inflate custom action bar for title
            View headerView = inflater.inflate(R.layout.actionbar_title15, null);
            headerView.findViewById(R.id.actionbarTitle15);
            actionBar.setCustomView(headerView);

        }

    }
    public class JavascriptBridge {
        JavascriptBridge(Context c) {
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // Interface calls come on a WebView worker thread, so the EditText is updated via
            // runOnUiThread. For example, showToast("20%") shows "20%", which is stored at the
            // next pause.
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

        // Same key as the restore in onCreate. The keys sctc14 to sctc18 divide the shared
        // "Mydata" file among the activities in this document.
        editor.putString("sctc18",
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

                intent = new Intent(this, HelpVecteurs.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Only the share and help cases get here, and both assigned intent. Other items returned
        // through the superclass.
        startActivity(intent);
        return true;

    }
    protected void onPause() {

        super.onPause();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc18",
                scoreField.getText().toString());
        editor.apply();


    }
    protected void onRestart() {
        super.onRestart();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc18",
                scoreField.getText().toString());
        editor.apply();

    }
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor =
                getSharedPreferences("Mydata",
                        MODE_PRIVATE).edit();

        editor.putString("sctc18",
                scoreField.getText().toString());
        editor.apply();

    }
}
