/*
 * Builds the launcher screen. onCreate inflates activity_main, finds three buttons and gives each
 * a click listener that starts one screen with an explicit intent, carrying no extras and
 * expecting no result.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. Its three buttons open the quiz menu, the course menu and About.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These are assigned in onCreate after setContentView, and they stay null before that.
     */
    Button quizButton, coursButton, aboutButton;

    private void openQuiz(View v) {
        Intent openQuiz = new Intent(this, StartingScreenQuiz.class);
        startActivity(openQuiz);
    }
    private void openCours(View v) {
        Intent openCours = new Intent(this, StartingScreenCours.class);
        startActivity(openCours);
    }
    private void openAbout(View v) {
        Intent openAbout = new Intent(this, About.class);
        startActivity(openAbout);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        quizButton = findViewById(R.id.Btn1);
        coursButton = findViewById(R.id.Btn2);
        aboutButton = findViewById(R.id.Btn3);

        // Btn1, Btn2 and Btn3 must exist in activity_main, or findViewById returns null and these
        // calls throw.
        quizButton.setOnClickListener(v -> openQuiz(v));
        coursButton.setOnClickListener(v -> openCours(v));
        aboutButton.setOnClickListener(v -> openAbout(v));
    }
}
