/*
 * Converts the typed measure on every keystroke and writes the result, rounded to hundredths, to
 * the result label. The swap button flips unidadEntrada, relabels the two units and moves the last
 * result into the input field. That write fires the text watcher, which converts the value back in
 * the new direction, so a swap restores the earlier input up to rounding. unidadEntrada is written
 * by the button and read by the watcher on each change.
 */
package b3pro.b2pro.bpro.MaoMecPro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Converts between millimetres and thousandths of an inch as the user types. unidadEntrada 0 means
 * millimetres are entered, and 1 means thousandths are entered.
 */
public class Actividad4 extends AppCompatActivity {
    EditText editMedida;
 TextView tvResultado;
 TextView tvUnidad1;
 TextView tvUnidad2;

 ImageButton botonCambiar;
 Double valorEntrada;
 Double valorCalculado = 0.0;
 Double valorRedondeado;

 String textoEntrada;
 String textoSalida;

 /**
  * Only 0 and 1 are ever assigned, so exactly one of the watcher's two unit checks runs.
  */
 int unidadEntrada = 0;


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_actividad4);

        editMedida = findViewById(R.id.eTmi);

        tvResultado = findViewById(R.id.tVresult);
        tvUnidad1 = findViewById(R.id.tV1);
        tvUnidad2 = findViewById(R.id.tV2);

        botonCambiar = findViewById(R.id.iBTrade);

        botonCambiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The flip must come before the setText below, because setText runs onTextChanged
               // at once and that call reads unidadEntrada. Example: 25.4 mm shows 1000.0; after
               // the swap the field holds 1000.0 and the watcher shows 25.4.
               if (unidadEntrada == 0) {
                   unidadEntrada = 1;
                   tvUnidad1.setText("Milesimas Pulgadas");
                   tvUnidad2.setText("Milimetros");
                   if (editMedida.getText().length() > 0) {
                       // Takes the number the watcher last wrote to the result label and makes it
                       // the new input.
                       textoEntrada = tvResultado.getText().toString();
                       valorEntrada = Double.valueOf(textoEntrada);
                       editMedida.setText(String.valueOf(valorEntrada));

                   }
               }
              else if (unidadEntrada == 1) {
                   unidadEntrada = 0;
                   tvUnidad1.setText("Milimetros");
                   tvUnidad2.setText("Milesimas Pulgadas");
                   // Same hand-over in the other direction: 1000.0 thousandths shown as 25.4
                   // becomes the new millimetre input and converts back to 1000.0.
                   if (editMedida.getText().length() > 0) {
                       textoEntrada = tvResultado.getText().toString();
                       valorEntrada = Double.valueOf(textoEntrada);
                       editMedida.setText(String.valueOf(valorEntrada));

                   }
               }

            }
        });

        editMedida.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Text that Double.valueOf cannot parse, such as a lone
                // "." typed before the digits, is taken as 0 and shows 0.0, as an empty field does.
                if (editMedida.getText().length() > 0) {
                    if (unidadEntrada == 0) {
                        textoEntrada = editMedida.getText().toString();
                        try {
                            valorEntrada = Double.valueOf(textoEntrada);
                        } catch (NumberFormatException e) {
                            valorEntrada = 0.0;
                        }
                        // Millimetres to thousandths: multiply by 1000 and divide by 25.4 mm per
                        // inch, then multiply by 100, round and divide by 100 to keep hundredths.
                        // Example: 1 mm gives 39.370... and 39.37 is shown.
                        valorCalculado = (double) Math.round(((valorEntrada * 1000) / 25.4) * 100);
                        valorRedondeado = valorCalculado / 100;
                        textoSalida = String.valueOf(valorRedondeado);
                        tvResultado.setText(textoSalida);
                    }
                    if  (unidadEntrada == 1){
                        textoEntrada = editMedida.getText().toString();
                        try {
                            valorEntrada = Double.valueOf(textoEntrada);
                        } catch (NumberFormatException e) {
                            valorEntrada = 0.0;
                        }
                        // Thousandths to millimetres: divide by 1000, multiply by 25.4 and round
                        // to hundredths. Example: 100 gives 2.54.
                        valorCalculado = (double) Math.round(((valorEntrada / 1000 * 25.4) * 100));
                        valorRedondeado = valorCalculado / 100;
                        textoSalida = String.valueOf(valorRedondeado);
                        tvResultado.setText(textoSalida);
                    }
                }
                else {
                        // An emptied field shows 0.0 rather than leaving the last result in place.
                        valorCalculado = 0.0;
                       textoSalida = String.valueOf(valorCalculado);
                    tvResultado.setText(textoSalida);
                    }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }}
