/*
 * Builds each calculator activity on its own under Robolectric, types into its EditTexts and
 * clicks its button. It then checks the result TextViews and the toasts shown for missing input.
 * The two static helpers only find a view by id in the given activity and set or read its text.
 * The millimetre screen has no calculate press: its result follows the text as it is typed, and
 * its swap button reverses the conversion direction.
 */
package b3pro.b2pro.bpro.MaoMecPro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cone angle, chord and millimetre / thousandth screens, each run from its own views. */
@RunWith(RobolectricTestRunner.class)
public class CalculadorasTest {

    private static void escribir(Activity pantalla, int id, String texto) {
        ((EditText) pantalla.findViewById(id)).setText(texto);
    }

    private static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    @Test
    public void anguloDelCono() {
        Actividad2 pantalla = Robolectric.buildActivity(Actividad2.class).setup().get();
        escribir(pantalla, R.id.eTdma, "30");
        escribir(pantalla, R.id.eTdme, "20");
        escribir(pantalla, R.id.eTlo, "50");
        pantalla.findViewById(R.id.button5).performClick();
        // The degree-minute-second text follows from 5.73: 0.73 × 60 = 43.8 gives 43 min, and the
        // remaining 0.8 × 60 = 48 s.
        assertEquals("5.73", texto(pantalla, R.id.textView9));
        assertEquals("º5.0''43.0'48.0", texto(pantalla, R.id.textView17));
    }

    @Test
    public void conoConUnCampoEnBlancoSeRechaza() {
        Actividad2 pantalla = Robolectric.buildActivity(Actividad2.class).setup().get();
        // Fields are checked in the order major diameter, minor diameter, length, so each press
        // with the next field still empty shows that field's message.
        pantalla.findViewById(R.id.button5).performClick();
        assertEquals("Digita el diametro mayor del cono", ShadowToast.getTextOfLatestToast());
        escribir(pantalla, R.id.eTdma, "30");
        pantalla.findViewById(R.id.button5).performClick();
        assertEquals("Digita el diametro menor del cono", ShadowToast.getTextOfLatestToast());
        escribir(pantalla, R.id.eTdme, "20");
        pantalla.findViewById(R.id.button5).performClick();
        assertEquals("Digita la longitud del cono", ShadowToast.getTextOfLatestToast());
        // A lone "." counts as missing, so the fourth toast repeats the length message and no
        // angle is written.
        escribir(pantalla, R.id.eTlo, ".");
        pantalla.findViewById(R.id.button5).performClick();
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Digita la longitud del cono", ShadowToast.getTextOfLatestToast());
        assertEquals("", texto(pantalla, R.id.textView9));
    }

    @Test
    public void cuerdaEntreHuecos() {
        Actividad3 pantalla = Robolectric.buildActivity(Actividad3.class).setup().get();
        escribir(pantalla, R.id.editText6, "7");
        escribir(pantalla, R.id.editText7, "100");
        pantalla.findViewById(R.id.button7).performClick();
        // 100 × sin(180°/7) = 100 × 0.43388 = 43.388.
        assertEquals("43.388", texto(pantalla, R.id.textView12));
    }

    @Test
    public void cuerdaConUnCampoEnBlancoSeRechaza() {
        Actividad3 pantalla = Robolectric.buildActivity(Actividad3.class).setup().get();
        escribir(pantalla, R.id.editText7, "100");
        pantalla.findViewById(R.id.button7).performClick();
        // The hole count is checked first, so its message appears even though a diameter is
        // already present.
        assertEquals("Digita el Cantidad de huecos para calcular la longitud de cuerda",
                ShadowToast.getTextOfLatestToast());
        escribir(pantalla, R.id.editText6, "7");
        escribir(pantalla, R.id.editText7, "");
        pantalla.findViewById(R.id.button7).performClick();
        assertEquals("Digita el Diametro para calcular la longitud de cuerda", ShadowToast.getTextOfLatestToast());
        // "." in the diameter fails like a blank one: a third toast and no result.
        escribir(pantalla, R.id.editText7, ".");
        pantalla.findViewById(R.id.button7).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Digita el Diametro para calcular la longitud de cuerda", ShadowToast.getTextOfLatestToast());
        assertEquals("", texto(pantalla, R.id.textView12));
    }

    @Test
    public void milimetrosAMilesimasAlEscribir() {
        Actividad4 pantalla = Robolectric.buildActivity(Actividad4.class).setup().get();
        escribir(pantalla, R.id.eTmi, "25.4");
        // 25.4 mm is 1000 thousandths of an inch; the result changes on each text edit, with no
        // button press.
        assertEquals("1000.0", texto(pantalla, R.id.tVresult));
        escribir(pantalla, R.id.eTmi, ".");
        // Input that is not a number, "." or empty, shows 0.0 rather than a toast.
        assertEquals("0.0", texto(pantalla, R.id.tVresult));
        escribir(pantalla, R.id.eTmi, "");
        assertEquals("0.0", texto(pantalla, R.id.tVresult));
    }

    @Test
    public void cambiarInvierteLaConversion() {
        Actividad4 pantalla = Robolectric.buildActivity(Actividad4.class).setup().get();
        escribir(pantalla, R.id.eTmi, "1");
        // The swap moves the shown result into the input, swaps the two labels and converts back:
        // 39.37 thousandths shows as 1.0 mm.
        pantalla.findViewById(R.id.iBTrade).performClick();
        assertEquals("Milesimas Pulgadas", texto(pantalla, R.id.tV1));
        assertEquals("Milimetros", texto(pantalla, R.id.tV2));
        assertEquals("39.37", texto(pantalla, R.id.eTmi));
        assertEquals("1.0", texto(pantalla, R.id.tVresult));

        // Swapping again restores the millimetre direction with 1.0 in and 39.37 out, so two swaps
        // return to the starting state.
        pantalla.findViewById(R.id.iBTrade).performClick();
        assertEquals("Milimetros", texto(pantalla, R.id.tV1));
        assertEquals("Milesimas Pulgadas", texto(pantalla, R.id.tV2));
        assertEquals("1.0", texto(pantalla, R.id.eTmi));
        assertEquals("39.37", texto(pantalla, R.id.tVresult));
    }
}
