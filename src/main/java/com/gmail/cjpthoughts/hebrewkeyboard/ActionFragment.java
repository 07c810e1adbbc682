/*
 * Shows one prompt screen for getting the keyboard ready. It reads an integer "context" extra from
 * the hosting activity's launch intent and uses it to choose the heading and the button text. The
 * button's click handler then acts on whatever text the button shows: it either opens the system
 * input method settings or shows the input method picker.
 */
package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActionFragment extends Fragment {

    private static final String ENABLE = "Enable";
    private static final String SELECT = "Select";
    private static final String NEXT = "Next";
    private static final String VOWELS = "Vowels";
    private static final String SRI = "Sri";
    private static final String SREE = "Sree";
    private static final String SREEFINALE = "Sreefinal";
    private static final String SYMBOLS = "Symbols";

    TextView textViewHeading;
    ImageView imageViewImage;
    Button buttonBody;
    /**
     * Defaults to 1, the enable prompt, when the intent carries no "context" extra.
     */
    int context = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_action,container,false);


        // The extra is read from the hosting activity's intent, not from fragment arguments, so
        // the value set when that activity was started decides the prompt.
        Intent intent = getActivity().getIntent();
        if(intent.hasExtra("context"))
        {
            context = intent.getIntExtra("context",1);
        }

        textViewHeading = rootView.findViewById(R.id.textView_heading);
        imageViewImage = rootView.findViewById(R.id.image_Body);
        buttonBody = rootView.findViewById(R.id.button_Body);

        // Only 1 and 2 have cases; any other value leaves the heading and the button as the layout
        // defines them.
        switch (context)
        {
            case 1:
                textViewHeading.setText("Enable Hebrew Keyboard to use it");
                buttonBody.setText(ENABLE);
                buttonBody.setTag(ENABLE);
                buttonBody.setVisibility(View.VISIBLE);
                break;
            case 2:
                textViewHeading.setText("Select Hebrew Keyboard to use it");
                buttonBody.setText(SELECT);
                buttonBody.setTag(SELECT);
                buttonBody.setVisibility(View.VISIBLE);
                break;

        }

        buttonBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Button button = (Button)v;
                // Matching is on the displayed text, ignoring case, not on the tag set above; text
                // that matches neither constant makes the click do nothing.
                if(button.getText().toString().equalsIgnoreCase(ENABLE))
                {
                    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    startActivity(intent);
                }
                else if(button.getText().toString().equalsIgnoreCase(SELECT))
                {
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showInputMethodPicker();
                }

            }
        });

        return rootView;
    }
}
