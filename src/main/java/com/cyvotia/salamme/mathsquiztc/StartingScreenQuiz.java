/*
 * Shows the quiz menu: eighteen buttons each start one quiz activity, and eighteen text views show
 * a saved score. onCreate reads the keys sctc1 to sctc18 from the private "Mydata" preferences,
 * the file Scalaire and Statistiques save their scores to. It puts each value into its view, or
 * "0%" when the key is absent. Scores are read only in onCreate, so the views show what was stored
 * when this activity was created. Every open method builds an explicit Intent with
 * FLAG_ACTIVITY_SINGLE_TOP for its quiz class and starts it.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StartingScreenQuiz extends AppCompatActivity {

    /**
     * Diagnostique is Btn1, then each topic follows in the declared order through espace at Btn18;
     * the lookups and bindings are made in onCreate.
     */
    Button diagnostiqueButton, ensemblesButton, arithmetiqueButton, vecteursButton, projectionButton, ordreButton, droiteButton, polynomesButton, equations1Button, equations2Button, systemeButton, statistiquesButton, trigonometrie1Button, trigonometrie2Button, fonctionsButton, scalaireButton, translationsButton, espaceButton;
    /**
     * scoreViewN always shows key sctcN, but the layout ids follow another order. scoreView12 is
     * txt16, matching Btn16 for Scalaire, which saves under sctc12, and scoreView13 is txt12,
     * matching Btn12 for Statistiques, which saves under sctc13.
     */
    TextView scoreView1, scoreView2, scoreView3, scoreView4, scoreView5, scoreView6, scoreView7, scoreView8, scoreView9, scoreView10, scoreView11, scoreView12, scoreView13, scoreView14, scoreView15, scoreView16, scoreView17, scoreView18;
    /**
     * Public copies of the eighteen stored strings, assigned once in onCreate; they are not
     * refreshed when a quiz later saves a new score.
     */
    public String savedScore1, savedScore2, savedScore3, savedScore4, savedScore5, savedScore6, savedScore7, savedScore8, savedScore9, savedScore10, savedScore11, savedScore12, savedScore13, savedScore14, savedScore15, savedScore16, savedScore17, savedScore18;

    /**
     * Bound to Btn1. FLAG_ACTIVITY_SINGLE_TOP makes Android hand the intent to an existing
     * instance through onNewIntent when the target is already at the top of the task, instead of
     * creating another; every open method below sets it.
     */
    private void openDiagnostique(View v) {
        Intent openDiagnostique = new Intent(this, Diagnostique.class);
        openDiagnostique.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openDiagnostique);
    }

    /**
     * Bound to Btn2.
     */
    private void openEnsembles(View v) {
        Intent openEnsembles = new Intent(this, Ensembles.class);
        openEnsembles.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEnsembles);
    }
    /**
     * Bound to Btn11.
     */
    private void openSysteme(View v) {
        Intent openSysteme = new Intent(this, Systeme.class);
        openSysteme.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openSysteme);
    }
    /**
     * Bound to Btn12; Statistiques stores its score under sctc13, which scoreView13 shows.
     */
    private void openStatistiques(View v) {
        Intent openStatistiques = new Intent(this, Statistiques.class);
        openStatistiques.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openStatistiques);
    }
    /**
     * Bound to Btn13.
     */
    private void openTrigonometrie1(View v) {
        Intent openTrigonometrie1 = new Intent(this, Trigonometrie1.class);
        openTrigonometrie1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openTrigonometrie1);
    }
    /**
     * Bound to Btn14.
     */
    private void openTrigonometrie2(View v) {
        Intent openTrigonometrie2 = new Intent(this, Trigonometrie2.class);
        openTrigonometrie2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openTrigonometrie2);
    }
    /**
     * Bound to Btn15.
     */
    private void openFonctions(View v) {
        Intent openFonctions = new Intent(this, Fonctions.class);
        openFonctions.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openFonctions);
    }
    /**
     * Bound to Btn16; Scalaire restores and saves its score under sctc12, the key behind
     * scoreView12.
     */
    private void openScalaire(View v) {
        Intent openScalaire = new Intent(this, Scalaire.class);
        openScalaire.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openScalaire);
    }
    /**
     * Bound to Btn17.
     */
    private void openTranslations(View v) {
        Intent openTranslations = new Intent(this, Translations.class);
        openTranslations.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openTranslations);
    }
    /**
     * Bound to Btn18.
     */
    private void openEspace(View v) {
        Intent openEspace = new Intent(this, Espace.class);
        openEspace.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEspace);
    }

    /**
     * Bound to Btn3.
     */
    private void openArithmetique(View v) {
        Intent openArithmetique = new Intent(this, Arithmetique.class);
        openArithmetique.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openArithmetique);
    }
    /**
     * Bound to Btn4.
     */
    private void openVecteurs(View v) {
        Intent openVecteurs = new Intent(this, Vecteurs.class);
        openVecteurs.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openVecteurs);
    }
    /**
     * Bound to Btn5.
     */
    private void openProjection(View v) {
        Intent openProjection = new Intent(this, Projection.class);
        openProjection.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openProjection);
    }
    /**
     * Bound to Btn6.
     */
    private void openOrdre(View v) {
        Intent openOrdre = new Intent(this, Ordre.class);
        openOrdre.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openOrdre);
    }
    /**
     * Bound to Btn7.
     */
    private void openDroite(View v) {
        Intent openDroite = new Intent(this, Droite.class);
        openDroite.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openDroite);
    }
    /**
     * Bound to Btn8.
     */
    private void openPolynomes(View v) {
        Intent openPolynomes = new Intent(this, Polynomes.class);
        openPolynomes.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openPolynomes);
    }
    /**
     * Bound to Btn9.
     */
    private void openEquations1(View v) {
        Intent openEquations1 = new Intent(this, Equations1.class);
        openEquations1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEquations1);
    }
    /**
     * Bound to Btn10.
     */
    private void openEquations2(View v) {
        Intent openEquations2 = new Intent(this, Equations2.class);
        openEquations2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEquations2);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, or each findViewById below returns null and the first
        // setText or setOnClickListener call throws.
        setContentView(R.layout.activity_starting_quiz);

        diagnostiqueButton = findViewById(R.id.Btn1);
        ensemblesButton = findViewById(R.id.Btn2);
        arithmetiqueButton = findViewById(R.id.Btn3);
        vecteursButton = findViewById(R.id.Btn4);
        projectionButton = findViewById(R.id.Btn5);
        ordreButton = findViewById(R.id.Btn6);
        droiteButton = findViewById(R.id.Btn7);
        polynomesButton = findViewById(R.id.Btn8);
        equations1Button = findViewById(R.id.Btn9);
        equations2Button = findViewById(R.id.Btn10);
        systemeButton = findViewById(R.id.Btn11);
        statistiquesButton = findViewById(R.id.Btn12);
        trigonometrie1Button = findViewById(R.id.Btn13);
        trigonometrie2Button = findViewById(R.id.Btn14);
        fonctionsButton = findViewById(R.id.Btn15);
        scalaireButton = findViewById(R.id.Btn16);
        translationsButton = findViewById(R.id.Btn17);
        espaceButton = findViewById(R.id.Btn18);

        // One handle serves all eighteen reads; MODE_PRIVATE limits the file to this app, and the
        // name must match the one the quiz activities write to.
        SharedPreferences sharedPreferences = getSharedPreferences("Mydata", MODE_PRIVATE);

        // The txt ids are not in sequence, so a new row needs its txt id looked up in the layout;
        // scoreView1 through scoreView18 pair with keys sctc1 through sctc18, not with txt1
        // through txt18.
        scoreView1 = findViewById(R.id.txt3);
        scoreView2 = findViewById(R.id.txt1);
        scoreView3 = findViewById(R.id.txt7);
        scoreView4 = findViewById(R.id.txt2);
        scoreView5 = findViewById(R.id.txt9);
        scoreView6 = findViewById(R.id.txt10);
        scoreView7 = findViewById(R.id.txt18);
        scoreView8 = findViewById(R.id.txt15);
        scoreView9 = findViewById(R.id.txt6);
        scoreView10 = findViewById(R.id.txt8);
        scoreView11 = findViewById(R.id.txt5);
        scoreView12 = findViewById(R.id.txt16);
        scoreView13 = findViewById(R.id.txt12);
        scoreView14 = findViewById(R.id.txt11);
        scoreView15 = findViewById(R.id.txt17);
        scoreView16 = findViewById(R.id.txt13);
        scoreView17 = findViewById(R.id.txt14);
        scoreView18 = findViewById(R.id.txt4);

        // getString returns "0%" for any key never written, so a fresh install shows 0% in every
        // row; a saved value is whatever text that quiz last held, for example the string the
        // Scalaire page last sent through its bridge.
        savedScore1 = sharedPreferences.getString("sctc1", "0%");
        savedScore2 = sharedPreferences.getString("sctc2", "0%");
        savedScore3 = sharedPreferences.getString("sctc3", "0%");
        savedScore4 = sharedPreferences.getString("sctc4", "0%");
        savedScore5 = sharedPreferences.getString("sctc5", "0%");
        savedScore6 = sharedPreferences.getString("sctc6", "0%");
        savedScore7 = sharedPreferences.getString("sctc7", "0%");
        savedScore8 = sharedPreferences.getString("sctc8", "0%");
        savedScore9 = sharedPreferences.getString("sctc9", "0%");
        savedScore10 = sharedPreferences.getString("sctc10", "0%");
        savedScore11 = sharedPreferences.getString("sctc11", "0%");
        savedScore12 = sharedPreferences.getString("sctc12", "0%");
        savedScore13 = sharedPreferences.getString("sctc13", "0%");
        savedScore14 = sharedPreferences.getString("sctc14", "0%");
        savedScore15 = sharedPreferences.getString("sctc15", "0%");
        savedScore16 = sharedPreferences.getString("sctc16", "0%");
        savedScore17 = sharedPreferences.getString("sctc17", "0%");
        savedScore18 = sharedPreferences.getString("sctc18", "0%");

        // The strings go into the views unchanged; nothing is parsed, so any text a quiz saved is
        // displayed as is.
        scoreView1.setText(savedScore1);
        scoreView2.setText(savedScore2);
        scoreView3.setText(savedScore3);
        scoreView4.setText(savedScore4);
        scoreView5.setText(savedScore5);
        scoreView6.setText(savedScore6);
        scoreView7.setText(savedScore7);
        scoreView8.setText(savedScore8);
        scoreView9.setText(savedScore9);
        scoreView10.setText(savedScore10);
        scoreView11.setText(savedScore11);
        scoreView12.setText(savedScore12);
        scoreView13.setText(savedScore13);
        scoreView14.setText(savedScore14);
        scoreView15.setText(savedScore15);
        scoreView16.setText(savedScore16);
        scoreView17.setText(savedScore17);
        scoreView18.setText(savedScore18);

        // Listeners are attached last; each lambda passes the tapped view through to its open
        // method.
        diagnostiqueButton.setOnClickListener(v -> openDiagnostique(v));
        ensemblesButton.setOnClickListener(v -> openEnsembles(v));
        arithmetiqueButton.setOnClickListener(v -> openArithmetique(v));
        vecteursButton.setOnClickListener(v -> openVecteurs(v));
        projectionButton.setOnClickListener(v -> openProjection(v));
        ordreButton.setOnClickListener(v -> openOrdre(v));
        droiteButton.setOnClickListener(v -> openDroite(v));
        polynomesButton.setOnClickListener(v -> openPolynomes(v));
        equations1Button.setOnClickListener(v -> openEquations1(v));
        equations2Button.setOnClickListener(v -> openEquations2(v));
        systemeButton.setOnClickListener(v -> openSysteme(v));
        statistiquesButton.setOnClickListener(v -> openStatistiques(v));
        trigonometrie1Button.setOnClickListener(v -> openTrigonometrie1(v));
        trigonometrie2Button.setOnClickListener(v -> openTrigonometrie2(v));
        fonctionsButton.setOnClickListener(v -> openFonctions(v));
        scalaireButton.setOnClickListener(v -> openScalaire(v));
        translationsButton.setOnClickListener(v -> openTranslations(v));
        espaceButton.setOnClickListener(v -> openEspace(v));
    }
}
