/*
 * Drives the gear-division screen under Robolectric through its teeth and diameter fields, three
 * head radio buttons and calculate button, then reads the ListView adapter and the module text. A
 * new activity is built before each test. The helpers stack: comprobarPlatos calls platos, which
 * checks a head and calls pulsar, which fills both fields, clicks, and returns the adapter (null
 * when the input is rejected). With no head checked the list holds direct-division angle rows;
 * with a head checked it holds plate rows.
 */
package b3pro.b2pro.bpro.MaoMecPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Actividad1Test {

    private Actividad1 pantalla;

    @Before
    public void abrir() {
        // setup() runs create, start and resume, so the click listener is in place before any test
        // presses the button.
        pantalla = Robolectric.buildActivity(Actividad1.class).setup().get();
    }

    private ListAdapter pulsar(String dientes, String diametro) {
        ((EditText) pantalla.findViewById(R.id.eTdientes)).setText(dientes);
        ((EditText) pantalla.findViewById(R.id.eTdiametro)).setText(diametro);
        pantalla.findViewById(R.id.button4).performClick();
        // Returns whatever adapter the list holds after the click; the rejection test relies on it
        // being null when no rows were built.
        return ((ListView) pantalla.findViewById(R.id.listView)).getAdapter();
    }

    private ListAdapter platos(int cabezal, String dientes) {
        ((RadioButton) pantalla.findViewById(cabezal)).setChecked(true);
        // Diameter is left blank, so only the plate rows matter; the radio stays checked for later
        // presses on the same activity.
        return pulsar(dientes, "");
    }

    private void comprobarPlatos(int cabezal, int filas, String primera, String ultima) {
        // 24 teeth for every head. On the 40:1 head the first row is 1 turn plus 8 of 12 holes, 1
        // + 8/12 = 40/24 turns per tooth; the last row, 66 of 99 holes, is the same 2/3.
        ListAdapter lista = platos(cabezal, "24");
        assertEquals(filas, lista.getCount());
        assertEquals(primera, lista.getItem(0));
        assertEquals(ultima, lista.getItem(filas - 1));
    }

    @Test
    public void cabezal40ListaLosPlatosDeHuecosEnteros() {
        comprobarPlatos(R.id.rB401, 30, "Nº Plato:12   Nº Vueltas:1.0   Nº Huecos:8.0",
                "Nº Plato:99   Nº Vueltas:1.0   Nº Huecos:66.0");
    }

    @Test
    public void cabezal60ListaLosPlatosDeHuecosEnteros() {
        // 60/24 = 2.5 turns: 2 turns plus 5 of 10 holes.
        comprobarPlatos(R.id.rB601, 46, "Nº Plato:10   Nº Vueltas:2.0   Nº Huecos:5.0",
                "Nº Plato:100   Nº Vueltas:2.0   Nº Huecos:50.0");
    }

    @Test
    public void cabezal90ListaLosPlatosDeHuecosEnteros() {
        // 90/24 = 3.75 turns: 3 turns plus 9 of 12 holes.
        comprobarPlatos(R.id.rB901, 23, "Nº Plato:12   Nº Vueltas:3.0   Nº Huecos:9.0",
                "Nº Plato:100   Nº Vueltas:3.0   Nº Huecos:75.0");
    }

    @Test
    public void divisionDirectaDaCadaDienteYVuelveAEmpezar() {
        ListAdapter filas = pulsar("7", "");
        assertEquals(7, filas.getCount());
        // 360/7 = 51.4286°: 0.4286 × 60 = 25.71 min, then 0.71 × 60 = 42.86 s; the last row
        // reaches a full 360°.
        assertEquals("D:1  Grados:º51.0  Min:''25.0  Seg:'42.86", filas.getItem(0));
        assertEquals("D:7  Grados:º360.0  Min:''0.0  Seg:'0.0", filas.getItem(6));

        // The second press on the same activity replaces the list rather than adding to it, so 4
        // rows remain.
        filas = pulsar("4", "");
        assertEquals(4, filas.getCount());
        assertEquals("D:1  Grados:º90.0  Min:''0.0  Seg:'0.0", filas.getItem(0));
        assertEquals("D:4  Grados:º360.0  Min:''0.0  Seg:'0.0", filas.getItem(3));
    }

    @Test
    public void moduloSoloConDiametro() {
        TextView modulo = pantalla.findViewById(R.id.tVmodulo);
        ((RadioButton) pantalla.findViewById(R.id.rB401)).setChecked(true);
        // 52 / (24 + 2) = 2.0, the module from an outside diameter.
        pulsar("24", "52");
        assertEquals("2.0", modulo.getText().toString());
        pulsar("48", "");
        assertEquals("", modulo.getText().toString());
        // A diameter of "." is not a number: the module is cleared, but the 30 plate rows are
        // still built.
        assertEquals(30, pulsar("24", ".").getCount());
        assertEquals("", modulo.getText().toString());
    }

    @Test
    public void dientesEnBlancoOSinNumeroSeRechazan() {
        // Teeth are checked first: a blank or non-numeric count shows the toast, sets no adapter
        // and leaves the module blank even with a valid diameter.
        assertNull(pulsar(" ", "52"));
        assertEquals("Digita en número de dientes del engranaje.", ShadowToast.getTextOfLatestToast());
        assertNull(pulsar(".", "52"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", ((TextView) pantalla.findViewById(R.id.tVmodulo)).getText().toString());
    }

    @Test
    public void avisoDeArrastrarSoloConMasDeTresFilas() {
        // 30 rows exceed three, so the drag hint is shown.
        platos(R.id.rB401, "24");
        assertEquals("Arrastra la lista para ver todos los platos disponibles.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // 97 teeth on a 40:1 head: only plate 97 fits. The row counter of the last press is gone.
        assertEquals(1, platos(R.id.rB401, "97").getCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
