package com.cyvotia.salamme.mathsquiztc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Course screen for Polynomes: the topic's course in the shared scrolling help layout.
 */
public class HelpPolynomes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);

        TextView course = findViewById(R.id.course);
        course.setText(R.string.cours_polynomes);
    }
}
