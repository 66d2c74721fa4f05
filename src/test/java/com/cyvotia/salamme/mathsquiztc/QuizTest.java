/*
 * Runs every test once per row of quizzes(), so each quiz activity is checked the same way. A row
 * gives the activity class and the number of its button and score text on the StartingScreenQuiz
 * menu. It also gives the number used in the activity's own view ids and its "sctc" preferences
 * key, and the screen its "text" menu item must start. Views are found by name at run time, so ids
 * such as "score18" are built as strings. Tests read and write the same "Mydata" preferences that
 * the activities use.
 */
package com.cyvotia.salamme.mathsquiztc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each quiz, with its menu button, score key and course screen: menu row, score, menu items. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest {

    /**
     * The {0} name labels each run with the activity class. For example, the Vecteurs row means
     * menu views txt4 and Btn4, key "sctc18", and views webview18 and score18. Diagnostique is the
     * only row whose course screen is the course menu, and Equations1, Equations2 and Systeme all
     * share HelpEquations.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> quizzes() {
        return Arrays.asList(new Object[][] {
                {Diagnostique.class, 1, 2, StartingScreenCours.class},
                {Ensembles.class, 2, 4, HelpEnsembles.class},
                {Arithmetique.class, 3, 1, HelpArithmetique.class},
                {Vecteurs.class, 4, 18, HelpVecteurs.class},
                {Projection.class, 5, 11, HelpProjection.class},
                {Ordre.class, 6, 9, HelpOrdre.class},
                {Droite.class, 7, 3, HelpDroite.class},
                {Polynomes.class, 8, 10, HelpPolynomes.class},
                {Equations1.class, 9, 5, HelpEquations.class},
                {Equations2.class, 10, 6, HelpEquations.class},
                {Systeme.class, 11, 14, HelpEquations.class},
                {Statistiques.class, 12, 13, HelpStatistiques.class},
                {Trigonometrie1.class, 13, 16, HelpTrigonometrie.class},
                {Trigonometrie2.class, 14, 17, HelpTrigonometrie.class},
                {Fonctions.class, 15, 8, HelpFonctions.class},
                {Scalaire.class, 16, 12, HelpScalaire.class},
                {Translations.class, 17, 15, HelpTranslations.class},
                {Espace.class, 18, 7, HelpEspace.class},
        });
    }

    private final Class<? extends Activity> quiz;
    private final int button;
    private final int number;
    private final Class<?> course;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("Mydata", Context.MODE_PRIVATE);

    public QuizTest(Class<? extends Activity> quiz, int button, int number, Class<?> course) {
        this.quiz = quiz;
        this.button = button;
        this.number = number;
        this.course = course;
    }

    /**
     * getIdentifier returns 0 when no id resource has that name.
     */
    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private String text(Activity activity, String name) {
        return ((TextView) activity.findViewById(id(name))).getText().toString();
    }

    @Test
    public void menuRowShowsStoredScoreAndButtonOpensQuiz() {
        Activity menu = Robolectric.setupActivity(StartingScreenQuiz.class);
        // Before anything is written, the row must show the "0%" default.
        assertEquals("0%", text(menu, "txt" + button));

        // commit() writes synchronously, so the menu created next reads "42%".
        prefs.edit().putString("sctc" + number, "42%").commit();
        menu = Robolectric.setupActivity(StartingScreenQuiz.class);
        assertEquals("42%", text(menu, "txt" + button));

        // Under Robolectric the click records the started intent on the shadow instead of
        // launching it.
        menu.findViewById(id("Btn" + button)).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(quiz.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pageScoreIsShownSavedAndRestored() throws Exception {
        String page = quiz.getSimpleName() + "/index.html";
        // Opening the asset throws if the folder named after the class has no index.html, for
        // example "Vecteurs/index.html".
        context.getAssets().open(page).close();

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(quiz).setup();
        Activity activity = controller.get();
        WebView webView = activity.findViewById(id("webview" + number));
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        assertEquals("0%", text(activity, "score" + number));

        // The WebView calls the bridge on a thread of its own; the field may change only on the
        // main thread.
        List<Thread> writers = new ArrayList<>();
        ((TextView) activity.findViewById(id("score" + number))).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { writers.add(Thread.currentThread()); }
        });
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        // This calls showToast by reflection on an executor thread and waits on get(). The field
        // changes only once the main looper is idled, because the bridge posts its change through
        // runOnUiThread.
        Executors.newSingleThreadExecutor().submit(
                () -> bridge.getClass().getMethod("showToast", String.class).invoke(bridge, "75%")).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75%", text(activity, "score" + number));
        // Exactly one text change is allowed, and it must be made on the main thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), writers);

        // The stored value is checked right after pause, before stop and destroy write it again.
        controller.pause();
        assertEquals("75%", prefs.getString("sctc" + number, null));
        controller.stop().destroy();

        // A fresh activity reads the key in onCreate, which shows the score survives the old one
        // being destroyed.
        Activity reopened = Robolectric.setupActivity(quiz);
        assertEquals("75%", text(reopened, "score" + number));
    }

    @Test
    public void menuItemsOpenCourseAndShare() {
        Activity activity = Robolectric.setupActivity(quiz);

        // getNextStartedActivity consumes the intent it returns, so the share check that follows
        // sees only the chooser.
        shadowOf(activity).clickMenuItem(R.id.text);
        assertEquals(course.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Maths Quiz TC", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
    }

    @Test
    public void backStepsThroughPageHistoryBeforeClosing() {
        Activity activity = Robolectric.setupActivity(quiz);
        WebView webView = activity.findViewById(id("webview" + number));
        // Two history entries let the first back press go back one page. After that no earlier
        // entry is left, so the second press finishes the activity.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("file:///android_asset/next.html");

        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
