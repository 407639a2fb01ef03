/*
 * Computes the straight-line distance between neighbouring holes spaced evenly on a circle, from
 * the hole count and the circle's diameter, when the button is pressed. Both fields must hold text
 * that parses as a number, each with its own message. The result is shown rounded to thousandths.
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

public class Actividad3 extends AppCompatActivity {

    EditText editHuecos;
    EditText editDiametro;

    TextView tvCuerda;

    Button botonCuerda;

    double huecos = 0;
    double angulo;
    double diametro = 0;
    double cuerda;
    double cuerdaRedondeada;

    String textoHuecos;
    String textoDiametro;
    String textoCuerda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_actividad3);

        botonCuerda = findViewById(R.id.button7);

        editHuecos = findViewById(R.id.editText6);
        editDiametro = findViewById(R.id.editText7);

        tvCuerda = findViewById(R.id.textView12);

        botonCuerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hole count is checked before the diameter, so only the first blank field is
                // reported.
                if (editHuecos.getText().toString().trim().length() > 0) {
                    if (editDiametro.getText().toString().trim().length() > 0) {
                        // A field that is not a number, such as a lone "." or "-", gets the same
                        // message as a blank one.
                        textoHuecos = editHuecos.getText().toString();
                        try {
                            huecos = Double.valueOf(textoHuecos);
                        } catch (NumberFormatException e) {
                            Toast.makeText(Actividad3.this, "Digita el Cantidad de huecos para calcular la longitud de cuerda", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        textoDiametro = editDiametro.getText().toString();
                        try {
                            diametro = Double.valueOf(textoDiametro);
                        } catch (NumberFormatException e) {
                            Toast.makeText(Actividad3.this, "Digita el Diametro para calcular la longitud de cuerda", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each pair of neighbouring holes spans 360/huecos degrees. The chord for
                        // that angle is diameter * sin(half the angle), kept to three decimals by
                        // multiplying by 1000, rounding and dividing. Example: 4 holes on diameter
                        // 100 give 90º, 100 * sin 45º = 70.7107, and 70.711 is shown; 6 holes give
                        // 50.0.
                        angulo = 360/ huecos ;
                        // With 0 holes the angle is infinite and sin gives NaN. Math.round turns
                        // NaN into 0, so 0.0 is shown.
                        cuerdaRedondeada = Math.round((diametro * Math.sin(Math.toRadians(angulo/2))) * 1000);
                        cuerda = cuerdaRedondeada / 1000 ;
                        textoCuerda = String.valueOf(cuerda);
                        tvCuerda.setText(textoCuerda);

                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editHuecos.getWindowToken(), 0);
                    }
                    else {
                        Toast.makeText(Actividad3.this, "Digita el Diametro para calcular la longitud de cuerda", Toast.LENGTH_SHORT).show();
                    }
                }
                else  {
                    Toast.makeText(Actividad3.this, "Digita el Cantidad de huecos para calcular la longitud de cuerda", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
