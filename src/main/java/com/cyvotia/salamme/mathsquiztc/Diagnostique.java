/*
 * Runs a quiz page from the app's assets in a WebView with JavaScript enabled, and keeps its score
 * in a text field that survives restarts. The page reports a score through a bridge object
 * registered as "Android". Its showToast method hops to the UI thread and writes the text into
 * scoreField. onCreate restores the saved text, and the pause, stop, restart and destroy callbacks
 * each write the field back to preferences. Back presses step through the page's own history
 * before leaving the activity.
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

/**
 * Shows a quiz page from assets in a WebView. The score shown in scoreField is kept under key
 * "sctc2" in the "Mydata" preferences. The test covers every topic, so its "text" item opens the
 * course menu.
 */
public class Diagnostique extends AppCompatActivity {

    /**
     * Assigned in onCreate. onBackPressed depends on it being set.
     */
    private WebView webView;

    /**
     * Found in onCreate. Every lifecycle save reads this field, so it must exist before any of
     * them run.
     */
    EditText scoreField;

    // Receives the score from the page's JavaScript
    public class ToastBridge {
        ToastBridge(Context context) {
        }

        /**
         * JavaScript calls arrive on a WebView thread, not the UI thread, so the write is posted
         * through runOnUiThread. Setting the text directly from there would throw.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            runOnUiThread(() -> scoreField.setText(toast));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns to an earlier page in the quiz. Only when the WebView has no history
        // does the activity finish.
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
        setContentView(R.layout.diagnostique);
        ActionBar actionBar = getSupportActionBar();

        webView = findViewById(R.id.webview2);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new ToastBridge(this), "Android");
        webView.loadUrl("file:///android_asset/Diagnostique/index.html");
        scoreField = findViewById(R.id.score2);
        // "0%" is shown until a score has been saved at least once.
        String text = getSharedPreferences("Mydata", MODE_PRIVATE).getString("sctc2", "0%");
        scoreField.setText(text);
        if (actionBar!= null){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // Inflated with no parent because setCustomView attaches the view to the action bar.
            @SuppressLint("InflateParams") View v2 = getLayoutInflater().inflate(R.layout.actionbar_title2, null);
            v2.findViewById(R.id.actionbarTitle2);
            actionBar.setCustomView(v2);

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
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        // apply() writes asynchronously, so destruction is not delayed. The same save runs in
        // onPause, onStop and onRestart.
        editor.putString("sctc2", scoreField.getText().toString());
        editor.apply();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        // Unhandled ids fall through to the superclass so default items such as home still behave
        // normally.
        switch (item.getItemId())
        {
            case R.id.share:
                // The share item sends a plain-text subject and link. createChooser makes the user
                // pick a target app each time.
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
                intent = new Intent(this, StartingScreenCours.class);
                startActivity(intent);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // onPause is the earliest of the save points, so a score reported just before leaving is
        // persisted even if later callbacks never run.
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc2", scoreField.getText().toString());
        editor.apply();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc2", scoreField.getText().toString());
        editor.apply();
    }

    @Override
    protected void onStop(){
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("Mydata", MODE_PRIVATE).edit();
        editor.putString("sctc2", scoreField.getText().toString());
        editor.apply();
    }

}
