/*
 * Shows the about screen and colours the text of its email view: a fixed ten-character string is
 * drawn blue on characters 0 to 4 and red on characters 6 to 9, leaving index 5 uncoloured.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);


        TextView textview = findViewById(R.id.email);

        SpannableString ss = new SpannableString("Nadia Kora");

        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.BLUE);

        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);

        // End indexes are exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge of a range from taking the colour.
        ss.setSpan(fcsBlue,0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(fcsRed,6,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textview.setText(ss);

    }
}
