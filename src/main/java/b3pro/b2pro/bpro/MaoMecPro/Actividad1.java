/*
 * Computes gear-cutting settings from a typed tooth count when the button is pressed, and shows
 * them as lines in the list view. With the 40, 60 or 90 option checked, it lists each plate size
 * from 10 to 100 for which the ratio times the plate size divided by the teeth is a whole number,
 * together with the whole turns and leftover holes. With none of the three checked, it lists the
 * running angle of each tooth in degrees, minutes and seconds. Each branch builds one
 * '/'-separated string, splits it into the adapter's lines and hides the keyboard. If a diameter
 * is also typed, each branch then shows diameter / (teeth + 2) in the module label.
 */
package b3pro.b2pro.bpro.MaoMecPro;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Actividad1 extends AppCompatActivity {

    EditText editDientes;
    EditText editDiametro;

    Button botonCalcular;

    RadioButton radio40;
    RadioButton radio60;
    RadioButton radio90;

    TextView tvModulo;

    ListView listView;

    double vueltas;
    double huecos;
    double resultado;
    double relacion;

    double grados;
    double minutosDecimales;
    double minutos;
    double segundosRedondeados;
    double segundos;
    /**
     * Running angle of the direct-division loop. It must be 0 when that loop starts, which the
     * initialiser and the reset after each run ensure.
     */
    double sumadorGrados = 0;
    /**
     * Counts the lines added in the current press so the scroll hint can be chosen. Each branch
     * sets it back to 0 after that check, so the count never carries into the next press.
     */
    int contador = 0;

    /**
     * Holds the '/'-separated lines of the current result. Each branch empties it before building,
     * and no double printed into it contains a '/', so the split yields exactly one item per line.
     */
    String total = "";

    double sumaRedondeada;

    ArrayAdapter adaptador;
    String[] lineas;

    double dientes;
    double diametro;
    String textoDientes;
    String textoDiametro;
    double modulo;
    String textoModulo;


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_actividad1);

        listView = findViewById(R.id.listView);

        editDientes = findViewById(R.id.eTdientes);
        editDiametro = findViewById(R.id.eTdiametro);

        botonCalcular = findViewById(R.id.button4);

        radio40 = findViewById(R.id.rB401);
        radio60 = findViewById(R.id.rB601);
        radio90 = findViewById(R.id.rB901);

        tvModulo = findViewById(R.id.tVmodulo);

        botonCalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset so that a blank tooth field keeps no value from a previous press. The
                // field is parsed only when it holds non-blank text; text that is not a number, such
                // as a lone ".", gets the same message as a blank field.
                dientes = 0;
                if (editDientes.getText().toString().trim().length() > 0) {
                    textoDientes = editDientes.getText().toString();
                    try {
                        // Double.valueOf ignores leading and trailing spaces, so " 30 " reads as
                        // 30.
                        dientes = Double.valueOf(textoDientes);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Actividad1.this, "Digita en número de dientes del engranaje.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The module of a previous gear is cleared; it is shown again only when a
                    // diameter is typed.
                    tvModulo.setText("");
                    // The checks run in the order 40, 60, 90. When none of the three is checked,
                    // the final else runs the direct division instead.
                    if (radio40.isChecked()) {
                        relacion = 40;
                        total = "";
                        // Example with ratio 40 and 30 teeth: plate 15 gives 40*15/30 = 20, so 1
                        // turn and 5 holes. Plate 30 gives 40, so 1 turn and 10 holes. Plate 10
                        // gives 13.33..., which is not whole and is skipped.
                        for (int i = 10; i <= 100; i++) {
                            // With 0 teeth every quotient is infinite and fails the whole-number
                            // test, so no plate is listed.
                            resultado = (i * relacion) / dientes;

                            if (resultado % 1 == 0) {
                                // For positive counts vueltas is the whole turns and huecos the
                                // remainder below i, so resultado = vueltas * i + huecos.
                                vueltas = Math.floor(resultado / i);
                                huecos = resultado - (vueltas * i);

                               total = total + "Nº Plato:" + i + "   Nº Vueltas:" + vueltas + "   Nº Huecos:" + huecos + "/";

                                contador++;
                            }

                        }
                        // The trailing '/' leaves no empty last item. When no plate matched,
                        // though, total is empty and the list shows one blank line.
                        lineas = total.split("/");

                        adaptador = new ArrayAdapter<String>(Actividad1.this, android.R.layout.simple_expandable_list_item_1, lineas);
                        listView.setAdapter(adaptador);
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editDientes.getWindowToken(), 0);

                        // The hint appears only when more than three lines were produced.
                        if (contador > 3) {
                            Toast.makeText(Actividad1.this, "Arrastra la lista para ver todos los platos disponibles.", Toast.LENGTH_SHORT).show();
                        }
                        contador = 0;

                            if (editDiametro.getText().toString().trim().length() > 0) {
                                textoDiametro = editDiametro.getText().toString();
                                try {
                                    diametro = Double.valueOf(textoDiametro);
                                } catch (NumberFormatException e) {
                                    // A diameter that is not a number leaves the module blank, as
                                    // a blank one does.
                                    return;
                                }
                                // Example: a diameter of 64 with 30 teeth gives 64 / (30 + 2) =
                                // 2.0.
                                modulo = diametro / (dientes + 2);
                                textoModulo = String.valueOf(modulo);
                                tvModulo.setText(textoModulo);
                            }
                     }

                    else if (radio60.isChecked()) {

                        // Same steps as the 40 branch, with ratio 60.
                        relacion = 60;
                        total = "";
                        for (int i = 10; i <= 100; i++) {
                            resultado = (i * relacion) / dientes;

                            // Example with ratio 60 and 48 teeth: plate 16 gives 60*16/48 = 20, so
                            // 1 turn and 4 holes.
                            if (resultado % 1 == 0) {
                                vueltas = Math.floor(resultado / i);
                                huecos = resultado - (vueltas * i);

                                total = total + "Nº Plato:" + i + "   Nº Vueltas:" + vueltas + "   Nº Huecos:" + huecos + "/";

                                contador++;
                            }
                        }

                        lineas = total.split("/");

                        adaptador = new ArrayAdapter<String>(Actividad1.this, android.R.layout.simple_expandable_list_item_1, lineas);
                        listView.setAdapter(adaptador);
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editDientes.getWindowToken(), 0);

                        if (contador > 3) {
                            Toast.makeText(Actividad1.this, "Arrastra la lista para ver todos los platos disponibles.", Toast.LENGTH_SHORT).show();
                        }
                        contador = 0;

                        if (editDiametro.getText().toString().trim().length() > 0) {
                            textoDiametro = editDiametro.getText().toString();
                            try {
                                diametro = Double.valueOf(textoDiametro);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            modulo = diametro / (dientes + 2);
                            textoModulo = String.valueOf(modulo);
                            tvModulo.setText(textoModulo);
                        }
                    }

                else if (radio90.isChecked()) {

                        // Same steps as the 40 branch, with ratio 90.
                        relacion = 90;
                        total = "";
                        for(int i = 10; i <= 100; i++) {
                            resultado = (i * relacion) / dientes;

                            // Example with ratio 90 and 36 teeth: plate 20 gives 90*20/36 = 50, so
                            // 2 turns and 10 holes.
                            if (resultado % 1 == 0) {
                                vueltas = Math.floor(resultado / i);
                                huecos = resultado - (vueltas * i);

                                total = total + "Nº Plato:" + i + "   Nº Vueltas:" + vueltas + "   Nº Huecos:" + huecos + "/";

                                contador++;
                            }
                        }

                        lineas = total.split("/");

                        adaptador = new ArrayAdapter<String>(Actividad1.this, android.R.layout.simple_expandable_list_item_1, lineas);
                        listView.setAdapter(adaptador);
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editDientes.getWindowToken(), 0);

                        if (contador > 3) {
                            Toast.makeText(Actividad1.this, "Arrastra la lista para ver todos los platos disponibles.", Toast.LENGTH_SHORT).show();
                        }
                        contador = 0;

                        if (editDiametro.getText().toString().trim().length() > 0) {
                            textoDiametro = editDiametro.getText().toString();
                            try {
                                diametro = Double.valueOf(textoDiametro);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            modulo = diametro / (dientes + 2);
                            textoModulo = String.valueOf(modulo);
                            tvModulo.setText(textoModulo);
                        }
                    }

                    else {
                        // Division directa: grados, minutos y segundos de cada diente hasta 360
                        total = "";
                        // contador also serves as the tooth number written on each line, so it has
                        // to start from 0 here.
                        contador=0;
                        while(sumadorGrados < 360){
                            // Inside the round, the running total is added unscaled to the step
                            // 360/dientes scaled by 1e9. Dividing by 1e9 afterwards adds the step
                            // to nine decimals plus the total divided by 1e9. Example with 7
                            // teeth: the first pass adds 51428571429 / 1e9 = 51.428571429.
                            sumaRedondeada = Math.round(sumadorGrados + (360/dientes)*1000000000);
                            sumadorGrados = sumadorGrados + sumaRedondeada / 1000000000;
                            grados = Math.floor(sumadorGrados);
                            // Example, 7 teeth, first line: 51.428571429 gives 51º. Then
                            // 0.428571429 * 60 = 25.714... gives 25'. Then 0.714... * 60 =
                            // 42.857... is rounded to hundredths, giving 42.86''.
                            minutosDecimales  = (sumadorGrados - grados) * 60;
                            minutos = Math.floor(minutosDecimales);
                            segundosRedondeados = Math.round((minutosDecimales - minutos) * 60 * 100);
                            segundos = segundosRedondeados / 100;

                            // The last sum lands slightly past 360; with 7 teeth, seven steps of
                            // 51.428571429 already exceed it. That line is shown as exactly 360º
                            // 0' 0'', and setting 360 ends the loop.
                            if  (sumadorGrados > 360) {
                                sumadorGrados = 360;
                                grados = 360;
                                minutos = 0;
                                segundos = 0;
                            }

                            // Incremented before the line is written, so the first tooth is
                            // numbered 1.
                            contador++;

                            total = total + "D:" + contador + "  Grados:º" + grados + "  Min:''" + minutos +"  Seg:'" + segundos + "/";


                        }

                        lineas = total.split("/");

                        adaptador = new ArrayAdapter<String>(Actividad1.this, android.R.layout.simple_expandable_list_item_1, lineas);
                        listView.setAdapter(adaptador);
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editDientes.getWindowToken(), 0);

                        if (contador > 3) {
                            Toast.makeText(Actividad1.this, "Arrastra la lista para ver todos los platos disponibles.", Toast.LENGTH_SHORT).show();
                        }
                        // Reset so that the next press starts the angle loop from 0 again.
                        sumadorGrados = 0;
                        contador = 0;
                            if (editDiametro.getText().toString().trim().length() > 0) {
                                textoDiametro = editDiametro.getText().toString();
                                try {
                                    diametro = Double.valueOf(textoDiametro);
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                modulo = diametro / (dientes + 2);
                                textoModulo = String.valueOf(modulo);
                                tvModulo.setText(textoModulo);
                            }
                    }

                }
                 else
                {
                    Toast.makeText(Actividad1.this, "Digita en número de dientes del engranaje.", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }}
