/*
 * Dialog fragment that asks for a whole number between 2 and 10000. After a short delay the view
 * raises the keyboard and shows the initial value preselected. A text watcher strips characters
 * that stop the text parsing as an int, and the confirm button validates the number before passing
 * it to the registered listener. The initial value survives recreation through the saved-state
 * bundle, and the context comes from the constructor or, failing that, from onAttach.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class NumberInputDialog extends DialogFragment {
   private Context context;
   private EditText editText;
   private Handler handler;
   private int initialValue;
   private OnSureListener sureListener;

   /**
    * With this constructor the initial value stays 0 unless onCreate restores a saved one.
    */
   public NumberInputDialog() {
      this.handler = new Handler(Looper.getMainLooper());
   }

   public NumberInputDialog(Context context1, int initialValue, Handler handler) {
      this.context = context1;
      this.initialValue = initialValue;
      this.handler = handler;
   }

   @Override
   public void onAttach(@NonNull Context context1) {
      super.onAttach(context1);
      // A context given to the constructor takes precedence over the attaching one.
      if (this.context == null) {
         this.context = context1;
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         this.initialValue = savedInstanceState.getInt("initialValue", this.initialValue);
      }
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("initialValue", this.initialValue);
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      return inflater.inflate(2131493103, container);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      this.editText = view.findViewById(R.id.number_input);
      this.editText.setFocusable(true);
      this.editText.setFocusableInTouchMode(true);
      this.editText.requestFocus();
      this.editText.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
               // Parsing is only a check; the result is discarded, and count is the number of
               // characters just inserted.
               Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
               // drop the characters just typed when the text is no longer a valid integer
               if (NumberInputDialog.this.editText.getText().toString().length() > 0) {
                  // Example: typing x after 12 gives 12x with count 1, which is cut back to 12.
                  // The setText re-enters this watcher with valid text; if nothing remains, the
                  // empty text fails to parse but the length check stops the loop.
                  NumberInputDialog.this.editText.setText(NumberInputDialog.this.editText.getText().toString().substring(0, NumberInputDialog.this.editText.getText().toString().length() - count));
                  NumberInputDialog.this.editText.setSelection(NumberInputDialog.this.editText.getText().toString().length());
                  return;
               }
            }

         }
      });
      // After 200 ms the keyboard is shown, the initial value is written and all of it is selected
      // so the first keystroke replaces it.
      this.handler.postDelayed(new Runnable() {
         public void run() {
            ((InputMethodManager)NumberInputDialog.this.context.getSystemService("input_method")).showSoftInput(NumberInputDialog.this.editText, 0);
            NumberInputDialog.this.editText.setText(String.valueOf(NumberInputDialog.this.initialValue));
            NumberInputDialog.this.editText.setSelection(0, NumberInputDialog.this.editText.getText().length());
         }
      }, 200L);
      TextView cancelView = view.findViewById(R.id.cancel);
      TextView sureView = view.findViewById(R.id.sure);
      cancelView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View clicked) {
            NumberInputDialog.this.dismiss();
         }
      });
      sureView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View clicked) {
            if (NumberInputDialog.this.sureListener != null) {
               int value;
               // In range, the parsed value breaks out of the block unchanged; out of range it
               // falls back to the initial value with a toast, and unparsable text falls back
               // silently. Example: 5 gives 5, 1 gives the initial value plus a toast, and empty
               // text gives the initial value alone.
               label28: {
                  value = NumberInputDialog.this.initialValue;

                  try {
                     value = Integer.parseInt(NumberInputDialog.this.editText.getText().toString());
                     if (value <= 10000 && value >= 2) {
                        break label28;
                     }

                     value = NumberInputDialog.this.initialValue;
                     Toast.makeText(NumberInputDialog.this.context, NumberInputDialog.this.context.getString(2131756759), Toast.LENGTH_LONG).show();
                  } catch (Exception e) {
                     value = NumberInputDialog.this.initialValue;
                  }
               }

               NumberInputDialog.this.sureListener.callback(value);
            }

            // Dismissed whether or not a listener is set.
            NumberInputDialog.this.dismiss();
         }
      });
      super.onViewCreated(view, savedInstanceState);
   }

   /**
    * Only the latest listener is kept; without one, confirming just closes the dialog.
    */
   public void setOnSureListener(OnSureListener listener) {
      this.sureListener = listener;
   }

   public interface OnSureListener {
      void callback(int value);
   }
}
