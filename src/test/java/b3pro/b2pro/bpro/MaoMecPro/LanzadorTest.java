/*
 * Checks that every launcher entry declared for the app's package opens a working screen. The
 * manifest is queried with a MAIN/LAUNCHER intent, and the number of matches must equal the four
 * activities in the map. Each match is built by class name and made visible, then checked for its
 * title and for each listed view being present and shown.
 */
package b3pro.b2pro.bpro.MaoMecPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: each launcher entry of the manifest is resolved as Android does and its screen
 * is started, showing the views that its activity looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class LanzadorTest {

    @Test
    public void cadaEntradaDelLanzadorAbreSuPantalla() throws Exception {
        // Keyed by class name to match ResolveInfo.activityInfo.name; an entry missing from the
        // map makes vistas.get return null and the loop fail.
        Map<String, int[]> vistas = new HashMap<>();
        vistas.put(Actividad1.class.getName(), new int[] {R.id.eTdientes, R.id.eTdiametro, R.id.rB401,
                R.id.rB601, R.id.rB901, R.id.button4, R.id.tVmodulo, R.id.listView});
        vistas.put(Actividad2.class.getName(), new int[] {R.id.eTdma, R.id.eTdme, R.id.eTlo, R.id.button5,
                R.id.textView9, R.id.textView17});
        vistas.put(Actividad3.class.getName(), new int[] {R.id.editText6, R.id.editText7, R.id.button7,
                R.id.textView12});
        vistas.put(Actividad4.class.getName(), new int[] {R.id.eTmi, R.id.tVresult, R.id.tV1, R.id.tV2,
                R.id.iBTrade});

        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // setPackage limits the query to this app, so launchers from other packages are not
        // counted.
        List<ResolveInfo> entradas = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), 0);
        assertEquals(vistas.size(), entradas.size());

        for (ResolveInfo entrada : entradas) {
            Activity pantalla = Robolectric.buildActivity(
                    Class.forName(entrada.activityInfo.name).asSubclass(Activity.class)).setup().visible().get();
            // The label comes from the manifest entry, so this ties each launcher name to the
            // title the activity ends up with.
            assertEquals(entrada.loadLabel(pm), pantalla.getTitle());
            for (int id : vistas.get(entrada.activityInfo.name)) {
                View vista = pantalla.findViewById(id);
                assertNotNull(vista);
                assertTrue(vista.isShown());
            }
            // Only logs each opened screen; it asserts nothing.
            System.out.println("Abierta: " + pantalla.getTitle() + " (" + entrada.activityInfo.name + ")");
        }
    }
}
