/*
 * Shows the scan page: it inflates fragment_main, and once the activity exists it wires a button
 * that empties the text field and moves focus to that field.
 */
package com.hc.hckeyboardhelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class MainFragment extends Fragment {
    MainActivity mainActivity;
    EditText et_data;
    Button bt_clear;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, which works because by onActivityCreated this
        // fragment's inflated layout is part of the activity's view hierarchy.
        mainActivity = (MainActivity) getActivity();
        et_data = mainActivity.findViewById(R.id.et_data);
        bt_clear = mainActivity.findViewById(R.id.bt_clear);
        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_data.setText("");
            }
        });
        // Focus goes to the field at startup so key input lands there without a tap.
        et_data.requestFocus();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }
}
