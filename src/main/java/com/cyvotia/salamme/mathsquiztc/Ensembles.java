/*
 * Runs one quiz topic as a bundled HTML page inside a WebView and shows the topic's score in an
 * EditText, stored under the "sctc4" key of the "Mydata" preferences. onCreate registers
 * ToastBridge as the script object "Android", loads the page, and fills the score field from
 * preferences. Scores sent by the page through showToast go into the field. onPause, onStop,
 * onRestart and onDestroy each copy the field's text back to preferences, so the field is where
 * the stored value comes from. The menu offers a share action and the help screen for this topic.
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

public class Ensembles extends AppCompatActivity {

    private WebView webView;

    /**
     * Holds the displayed score; assigned in onCreate and read by each lifecycle hook that saves
     * it.
     */
    EditText scoreField;

    // Receives the score from the page's JavaScript
    public class ToastBridge {
        ToastBridge(Context context) {
        }

        /**
         * The WebView calls this from a background thread, so the text is set through
         * runOnUiThread; whatever string the page passes, empty included, replaces the field and
         * is saved by the next lifecycle hook.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            runOnUiThread(() -> scoreField.setText(toast));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own navigation history and leaves the activity only
        // when there is nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else{
            super.onBackPressed();
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ensembles);
        ActionBar actionBar = getSupportActionBar();

        webView = findViewById(R.id.webview4);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes link navigation load inside this WebView instead of
        // leaving for an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The object is injected on the next page load, so registering it before loadUrl makes
        // "Android" visible to this page's script.
        webView.addJavascriptInterface(new ToastBridge(this), "Android");
        webView.loadUrl("file:///android_asset/Ensembles/index.html");
        scoreField = findViewById(R.id.score4);
        // The key is specific to this topic; the "0%" default covers a first launch with nothing
        // saved.
        String text = getSharedPreferences("Mydata", MODE_PRIVATE).getString("sctc4", "0%");
        scoreField.setText(text);
        // getSupportActionBar returns null when the theme has no action bar, and then the custom
        // title is skipped.
        if (actionBar!= null){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // Inflated with a null parent because the action bar attaches the view itself through
            // setCustomView.
            @SuppressLint("InflateParams") View v4 = getLayoutInflater().inflate(R.layout.actionbar_title4, null);
            v4.findViewById(R.id.actionbarTitle4);
            actionBar.setCustomView(v4);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.third_menu,menu);
        return true;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // apply queues the write without blocking the UI thread; the same key and field text are
        // also written by onPause, onStop and onRestart.
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc4", scoreField.getText().toString());
        editor.apply();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        // Both handled ids come from third_menu; any other id is passed to the superclass.
        switch (item.getItemId())
        {
            case R.id.share:
                // Builds a plain-text share intent with a fixed subject and store link, then wraps
                // it in a chooser so the user picks the target app.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String Subject = "Maths Quiz TC";
                intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
                String ShareContent = "https://play.google.com/store/apps/details?id=com.example.mathsquiztc";
                intent.putExtra(Intent.EXTRA_TEXT, ShareContent);
                Intent choose = Intent.createChooser(intent, "Partager via");
                startActivity(choose);
                return true;

            case R.id.text:
                intent = new Intent(this, HelpEnsembles.class);
                startActivity(intent);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc4", scoreField.getText().toString());
        editor.apply();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // Runs when the activity returns from the stopped state, before onStart; it stores the
        // current field text under the same key.
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc4", scoreField.getText().toString());
        editor.apply();
    }

    @Override
    protected void onStop(){
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc4", scoreField.getText().toString());
        editor.apply();
    }

}
