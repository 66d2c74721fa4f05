/*
 * Shows the course menu, where each of fourteen buttons in the activity_starting_cours layout
 * opens one topic's help activity. onCreate looks up the buttons by the ids Btn1 to Btn14 and
 * binds each to a private method. That method builds an explicit Intent for its help class with
 * FLAG_ACTIVITY_SINGLE_TOP and starts it. No state is kept besides the button references, and no
 * result comes back to this screen.
 */
package com.cyvotia.salamme.mathsquiztc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class StartingScreenCours extends AppCompatActivity {

    /**
     * Filled in onCreate; the layout must define every id from Btn1 to Btn14, since a missing one
     * leaves its field null and the setOnClickListener call on it fails.
     */
    Button ensemblesButton, arithmetiqueButton, vecteursButton, projectionButton, ordreButton, droiteButton, polynomesButton, equationsButton, statistiquesButton, trigonometrieButton, fonctionsButton, scalaireButton, translationsButton, espaceButton;
    /**
     * Opened by Btn1. With FLAG_ACTIVITY_SINGLE_TOP, if HelpEnsembles is already at the top of the
     * task it receives the intent through onNewIntent instead of a second copy being created;
     * every method below follows the same pattern.
     */
    private void showEnsemblesHelp(View v) {
        Intent openEnsembles = new Intent(this, HelpEnsembles.class);
        openEnsembles.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEnsembles);
    }
    /**
     * Opened by Btn2.
     */
    private void showArithmetiqueHelp(View v) {
        Intent openArithmetique = new Intent(this, HelpArithmetique.class);
        openArithmetique.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openArithmetique);
    }
    /**
     * Opened by Btn11; the methods are declared out of button order, which has no effect because
     * binding happens by id in onCreate.
     */
    private void showFonctionsHelp(View v) {
        Intent openFonctions = new Intent(this, HelpFonctions.class);
        openFonctions.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openFonctions);
    }
    /**
     * Opened by Btn12, and also by the help item of the Scalaire quiz's menu, which starts the
     * same class without the flag.
     */
    private void showScalaireHelp(View v) {
        Intent openScalaire = new Intent(this, HelpScalaire.class);
        openScalaire.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openScalaire);
    }
    /**
     * Opened by Btn13.
     */
    private void showTranslationsHelp(View v) {
        Intent openTranslations = new Intent(this, HelpTranslations.class);
        openTranslations.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openTranslations);
    }
    /**
     * Opened by Btn14.
     */
    private void showEspaceHelp(View v) {
        Intent openEspace = new Intent(this, HelpEspace.class);
        openEspace.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEspace);
    }

    /**
     * Opened by Btn3.
     */
    private void showVecteursHelp(View v) {
        Intent openVecteurs = new Intent(this, HelpVecteurs.class);
        openVecteurs.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openVecteurs);
    }
    /**
     * Opened by Btn4.
     */
    private void showProjectionHelp(View v) {
        Intent openProjection = new Intent(this, HelpProjection.class);
        openProjection.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openProjection);
    }
    /**
     * Opened by Btn5.
     */
    private void showOrdreHelp(View v) {
        Intent openOrdre = new Intent(this, HelpOrdre.class);
        openOrdre.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openOrdre);
    }
    /**
     * Opened by Btn6.
     */
    private void showDroiteHelp(View v) {
        Intent openDroite = new Intent(this, HelpDroite.class);
        openDroite.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openDroite);
    }
    /**
     * Opened by Btn7.
     */
    private void showPolynomesHelp(View v) {
        Intent openPolynomes = new Intent(this, HelpPolynomes.class);
        openPolynomes.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openPolynomes);
    }
    /**
     * Opened by Btn8.
     */
    private void showEquationsHelp(View v) {
        Intent openEquations = new Intent(this, HelpEquations.class);
        openEquations.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openEquations);
    }
    /**
     * Opened by Btn9, and also by the Statistiques quiz's help menu item, which does not add the
     * flag.
     */
    private void showStatistiquesHelp(View v) {
        Intent openStatistiques = new Intent(this, HelpStatistiques.class);
        openStatistiques.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openStatistiques);
    }
    /**
     * Opened by Btn10.
     */
    private void showTrigonometrieHelp(View v) {
        Intent openTrigonometrie = new Intent(this, HelpTrigonometrie.class);
        openTrigonometrie.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(openTrigonometrie);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_starting_cours);

        ensemblesButton = findViewById(R.id.Btn1);
        arithmetiqueButton = findViewById(R.id.Btn2);
        vecteursButton = findViewById(R.id.Btn3);
        projectionButton = findViewById(R.id.Btn4);
        ordreButton = findViewById(R.id.Btn5);
        droiteButton = findViewById(R.id.Btn6);
        polynomesButton = findViewById(R.id.Btn7);
        equationsButton = findViewById(R.id.Btn8);
        statistiquesButton = findViewById(R.id.Btn9);
        trigonometrieButton = findViewById(R.id.Btn10);
        fonctionsButton = findViewById(R.id.Btn11);
        scalaireButton = findViewById(R.id.Btn12);
        translationsButton = findViewById(R.id.Btn13);
        espaceButton = findViewById(R.id.Btn14);

        // The button-to-topic pairing is fixed here: Btn1 opens ensembles help, and so on through
        // Btn14 opening espace help, following the lookups above.
        ensemblesButton.setOnClickListener(v -> showEnsemblesHelp(v));
        arithmetiqueButton.setOnClickListener(v -> showArithmetiqueHelp(v));
        vecteursButton.setOnClickListener(v -> showVecteursHelp(v));
        projectionButton.setOnClickListener(v -> showProjectionHelp(v));
        ordreButton.setOnClickListener(v -> showOrdreHelp(v));
        droiteButton.setOnClickListener(v -> showDroiteHelp(v));
        polynomesButton.setOnClickListener(v -> showPolynomesHelp(v));
        equationsButton.setOnClickListener(v -> showEquationsHelp(v));
        statistiquesButton.setOnClickListener(v -> showStatistiquesHelp(v));
        trigonometrieButton.setOnClickListener(v -> showTrigonometrieHelp(v));
        fonctionsButton.setOnClickListener(v -> showFonctionsHelp(v));
        scalaireButton.setOnClickListener(v -> showScalaireHelp(v));
        translationsButton.setOnClickListener(v -> showTranslationsHelp(v));
        espaceButton.setOnClickListener(v -> showEspaceHelp(v));
    }
}
