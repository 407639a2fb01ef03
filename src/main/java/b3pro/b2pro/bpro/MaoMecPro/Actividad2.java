/*
 * Works out a cone's angle from its larger diameter, smaller diameter and length when the button
 * is pressed. The three fields are checked for blank text in that order, each with its own
 * message. Only when all three hold text are they parsed, using the same messages for text that is
 * not a number. The angle is shown both as decimal degrees rounded to thousandths and as degrees,
 * minutes and seconds.
 */
package b3pro.b2pro.bpro.MaoMecPro;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Actividad2 extends AppCompatActivity {

    EditText editDiametroMayor;
    EditText editDiametroMenor;
    EditText editLongitud;

    TextView tvResultado;
    TextView tvGrados;

    Button botonAngulo;

    String textoDiametroMayor;
    String textoDiametroMenor;
    String textoLongitud;

    /**
     * A failed parse returns before any calculation, so a result always comes from the three
     * values parsed in the same press.
     */
    Double diametroMayor = 0.0;
    Double diametroMenor = 0.0;
    Double longitud = 0.0;

    Double milesimasGrado;
    Double milesimasGradoRedondeadas;
    Double angulo;
    Double grados;
    Double minutos;
    Double segundos;
    Double minutosDecimales;
    Double segundosRedondeados;

    String textoResultado;
    String textoGrados;

    @Override
   protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_actividad2);

        botonAngulo = findViewById(R.id.button5);

        editDiametroMayor = findViewById(R.id.eTdma);
        editDiametroMenor = findViewById(R.id.eTdme);
        editLongitud = findViewById(R.id.eTlo);

        tvResultado = findViewById(R.id.textView9);
        tvGrados = findViewById(R.id.textView17);


        botonAngulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank checks nest in the order larger diameter, smaller diameter, length, so
                // only the first blank field is reported.
                if (editDiametroMayor.getText().toString().trim().length() > 0) {
                    if (editDiametroMenor.getText().toString().trim().length() > 0) {
                        if (editLongitud.getText().toString().trim().length() > 0) {

                            textoDiametroMayor = editDiametroMayor.getText().toString();
                            textoDiametroMenor = editDiametroMenor.getText().toString();
                            textoLongitud = editLongitud.getText().toString();

                            // A field that is not a number, such as a lone ".", gets the same
                            // message as a blank one.
                            try {
                                diametroMayor = Double.valueOf(textoDiametroMayor);
                            } catch (NumberFormatException e) {
                                Toast.makeText(Actividad2.this, "Digita el diametro mayor del cono", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                diametroMenor = Double.valueOf(textoDiametroMenor);
                            } catch (NumberFormatException e) {
                                Toast.makeText(Actividad2.this, "Digita el diametro menor del cono", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                longitud = Double.valueOf(textoLongitud);
                            } catch (NumberFormatException e) {
                                Toast.makeText(Actividad2.this, "Digita la longitud del cono", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // 57.3: grados por radian
                            milesimasGrado = (diametroMayor - diametroMenor) / 2 * 57.3 / longitud * 1000;
                            // milesimasGrado takes half the diameter difference over the length as
                            // radians, times 57.3 for degrees, times 1000 so that this rounding
                            // keeps thousandths of a degree. Example: diameters 30 and 20 with
                            // length 50 give 5 * 57.3 / 50 * 1000 = 5730, so angulo is 5.73.
                            milesimasGradoRedondeadas = (double) Math.round(milesimasGrado) ;
                            angulo = milesimasGradoRedondeadas /  1000;
                            // Example continued: 5.73 gives 5º. Then 0.73 * 60 = 43.8 gives 43
                            // minutes. Then 0.8 * 60 = 48 seconds, rounded to hundredths. tvGrados
                            // shows º5.0''43.0'48.0 and tvResultado shows 5.73.
                            grados = Math.floor(angulo);
                            minutosDecimales = ((angulo - grados) * 60);
                            minutos = Math.floor(minutosDecimales);
                            segundosRedondeados = (double) Math.round((minutosDecimales - minutos) * 60 *100);
                            segundos = segundosRedondeados / 100;
                            textoGrados = "º" + grados + "''" + minutos + "'" + segundos;
                            textoResultado = String.valueOf(angulo);
                            tvGrados.setText(textoGrados);
                            tvResultado.setText(textoResultado);

                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editDiametroMayor.getWindowToken(), 0);
                        }
                        else {
                            Toast.makeText(Actividad2.this, "Digita la longitud del cono", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(Actividad2.this, "Digita el diametro menor del cono", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(Actividad2.this, "Digita el diametro mayor del cono", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
