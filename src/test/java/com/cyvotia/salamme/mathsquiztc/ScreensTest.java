/*
 * Checks navigation between screens and the About text under Robolectric. clickAndGetStarted
 * clicks a view and returns the class of the intent it recorded. The launcher and course menu
 * tests compare that class with the expected screen, and the course test also builds each started
 * screen and checks its text. The About test inspects the color spans on the name field.
 */
package com.cyvotia.salamme.mathsquiztc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher, the course menu and its screens, About. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Turns the recorded component name back into a Class. A ClassNotFoundException becomes an
     * AssertionError, so it fails the test without a checked throws clause.
     */
    private static Class<?> clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        try {
            return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherOpensQuizMenuCourseMenuAndAbout() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(StartingScreenQuiz.class, clickAndGetStarted(main, R.id.Btn1));
        assertEquals(StartingScreenCours.class, clickAndGetStarted(main, R.id.Btn2));
        assertEquals(About.class, clickAndGetStarted(main, R.id.Btn3));
    }

    @Test
    public void courseMenuOpensEachTopicsCourse() {
        int[] buttons = {R.id.Btn1, R.id.Btn2, R.id.Btn3, R.id.Btn4, R.id.Btn5, R.id.Btn6, R.id.Btn7,
                R.id.Btn8, R.id.Btn9, R.id.Btn10, R.id.Btn11, R.id.Btn12, R.id.Btn13, R.id.Btn14};
        // courses[i] is the string that the screen opened by buttons[i] must show, so both arrays
        // must keep the same order and length. For example, Btn3 must open a screen showing
        // cours_vecteurs.
        int[] courses = {R.string.cours_ensembles, R.string.cours_arithmetique, R.string.cours_vecteurs,
                R.string.cours_projection, R.string.cours_ordre, R.string.cours_droite, R.string.cours_polynomes,
                R.string.cours_equations, R.string.cours_statistiques, R.string.cours_trigonometrie,
                R.string.cours_fonctions, R.string.cours_scalaire, R.string.cours_translations, R.string.cours_espace};
        Activity menu = Robolectric.setupActivity(StartingScreenCours.class);
        for (int i = 0; i < buttons.length; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> help = (Class<? extends Activity>) clickAndGetStarted(menu, buttons[i]);
            Activity screen = Robolectric.setupActivity(help);
            TextView course = screen.findViewById(R.id.course);
            // The helper's simple name is the failure message, so a mismatch names the screen.
            assertEquals(help.getSimpleName(), screen.getString(courses[i]), course.getText().toString());
        }
    }

    @Test
    public void aboutShowsNadiaInBlueAndKoraInRed() {
        Activity about = Robolectric.setupActivity(About.class);
        Spanned name = (Spanned) ((TextView) about.findViewById(R.id.email)).getText();
        assertEquals("Nadia Kora", name.toString());
        // Range 0 to 5 covers the first word and range 6 to 10 the second, with the space at index
        // 5 between them. Each range must hold exactly one color span.
        ForegroundColorSpan[] nadia = name.getSpans(0, 5, ForegroundColorSpan.class);
        ForegroundColorSpan[] kora = name.getSpans(6, 10, ForegroundColorSpan.class);
        assertEquals(1, nadia.length);
        assertEquals(Color.BLUE, nadia[0].getForegroundColor());
        assertEquals(1, kora.length);
        assertEquals(Color.RED, kora[0].getForegroundColor());
    }
}
